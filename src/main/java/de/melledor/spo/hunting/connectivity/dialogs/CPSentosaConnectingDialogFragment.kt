/*
 * A non-cancelable dialog that reads a Wi-Fi connection model from its arguments, hands it to the
 * view model and starts the connect command, or asks the navigator to retry when the connection
 * manager is not ready. Both the command's results and its errors dismiss the dialog unless its
 * state is already saved. A result stores the connection time, tracks an analytics event and
 * passes the result to the nearest listener. An error may disconnect after a timeout, then either
 * shows a status screen for a manual attempt without a password or reports the product type to the
 * listener.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.interfaces.ICPConnectingResultListener
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaConnectionResult
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SentosaWifiConnectionModel
import de.melledor.spo.hunting.connectivity.navigators.dialogs.ICPSentosaConnectingNavigator
import de.melledor.spo.hunting.connectivity.providers.ISentosaConnectionSharedPrefsProvider
import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPSentosaConnectingViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsConnectingSentosaBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.SentosaTrackingEvent
import de.melledor.spo.hunting.connectivity.exceptions.SentosaConnectionTimeoutException
import de.melledor.spo.hunting.connectivity.exceptions.WifiNetworkConnectionException
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

import javax.inject.Inject

import org.joda.time.DateTime

class CPSentosaConnectingDialogFragment : BaseDialogFragment<FragmentConnectedProductsConnectingSentosaBinding>(), CPConnectingHandler,
    InfoDialogCallback {

    @Inject
    lateinit var navigator: ICPSentosaConnectingNavigator

    @Inject
    lateinit var viewModel: CPSentosaConnectingViewModel

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    @Inject
    lateinit var connectionSharedPrefsProvider: ISentosaConnectionSharedPrefsProvider

    override fun getLayoutId(): Int = R.layout.fragment_connected_products_connecting_sentosa

    override fun initViews(savedInstanceState: Bundle?) {
        binding.handler = this

        // The user cannot close the dialog, so it closes only through the navigator's dismiss
        // calls in this class.
        isCancelable = false

        Glide.with(requireActivity())
            .load(R.raw.cp_connecting_animation)
            .into(binding.logoView)
    }

    override fun initData() {
        viewModel.disposeWith(disposeBag)

        val data = arguments?.getString(dataKey)
        // Missing or malformed JSON leaves the model null instead of crashing; Gson also returns
        // null for a null string.
        val connectionModel = try {
            GsonFactory.gson.fromJson(data, SentosaWifiConnectionModel::class.java)
        } catch (e: Exception) {
            null
        }
        viewModel.connectionModel = connectionModel

        viewModel.connectCommand.results.subscribe { result: SentosaConnectionResult ->
            connectionSharedPrefsProvider.setConnectionTime(DateTime.now())

            analyticsProvider.trackEvent(SentosaTrackingEvent.SentosaConnected)

            // Dismissal is skipped once the fragment's state is saved, but the listener below is
            // still notified.
            if (!isStateSaved) {
                navigator.dismiss()
            }

            findResultListener()?.onConnectionResult(result)
        }.disposeWith(disposeBag)

        viewModel.connectCommand.errors.subscribe { throwable: Throwable ->
            if (!isStateSaved) {
                navigator.dismiss()
            }

            if (throwable is SentosaConnectionTimeoutException) {
                // The explicit disconnect after a timeout runs only on Android 10 (API 29) and
                // above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    viewModel.sentosaConnectionManager.disconnect()
                }
            }

            // A missing flag counts as false, so the error goes to the else branch.
            val isManual = arguments?.getBoolean(isManualKey, false) == true
            // The status path needs all three conditions: a manual attempt, no password on the
            // model, and a Wi-Fi network exception.
            if (isManual && viewModel.connectionModel?.password == null && throwable is WifiNetworkConnectionException) {

                // Within 45 seconds of the last attempt the error is swallowed without navigating
                if ((DateTime.now().millis - viewModel.lastConnectionTime) >= 45_000L) {
                    // Example: 50,000 ms after lastConnectionTime the check passes and the status
                    // is shown for the model's SSID, which may be null; at 30,000 ms nothing
                    // happens.
                    navigator.showStatus(viewModel.connectionModel?.ssid)
                }
            } else {
                // Every other error, including timeouts and attempts with a password, is reported
                // as a Sentosa product type instead of a result.
                findResultListener()?.onProductTypeConnected(ConnectedProductType.Sentosa)
            }
        }.disposeWith(disposeBag)

        // Commands are wired to their subscribers before execution, so no emission is missed.
        if (viewModel.sentosaConnectionManager.isReadyToConnect()) {
            viewModel.connectCommand.execute()
        } else {
            navigator.retry()
        }
    }

    // Nearest parent fragment implementing the listener, else the activity, else the application
    private fun findResultListener(): ICPConnectingResultListener? {
        // The closest matching ancestor wins over outer ones. Null is returned when nothing
        // matches, and the callers then skip notification.
        var parent: Fragment? = parentFragment
        while (parent != null) {
            if (parent is ICPConnectingResultListener) {
                return parent
            }
            parent = parent.parentFragment
        }
        return activity as? ICPConnectingResultListener
            ?: activity?.application as? ICPConnectingResultListener
    }

    override fun onInfoDismissed(infoId: Long) {
        navigator.dismiss()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCancel() {
        navigator.dismiss()
    }

    companion object {
        private val dataKey = ".data"
        private val isManualKey = ".is_manual"

        fun newInstance(
            connectionModel: SentosaWifiConnectionModel?,
            isManual: Boolean
        ) = CPSentosaConnectingDialogFragment().apply {
            // Existing arguments are kept and extended rather than replaced.
            arguments = (arguments ?: Bundle()).apply {
                // A null model is stored as the JSON text null, which initData reads back as a
                // null model.
                putString(dataKey, GsonFactory.gson.toJson(connectionModel, SentosaWifiConnectionModel::class.java))
                putBoolean(isManualKey, isManual)
            }
        }
    }
}
