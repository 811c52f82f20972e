/*
 * Shows a non-cancelable connecting animation while a view model command connects to a Tokio
 * product over Wi-Fi, then routes the outcome. newInstance stores the connection model as Gson
 * JSON in the arguments, and initData parses it into the view model, subscribes to the command's
 * results and errors, and starts it. A result saves the connection type, time and SSID, logs an
 * analytics event, dismisses, and passes the result to the nearest listener. An error dismisses
 * and then either cancels through the navigator, shows a status screen, or reports the product
 * type to that listener.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Build
import android.os.Bundle
import android.view.View
import android.content.Context

import com.bumptech.glide.Glide

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.exceptions.ConnectionTimeoutException
import de.melledor.spo.hunting.connectivity.exceptions.IncorrectDeviceTypeException
import de.melledor.spo.hunting.connectivity.interfaces.ICPConnectingResultListener
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.navigators.dialogs.ICPConnectingTokioDialogNavigator
import de.melledor.spo.hunting.connectivity.providers.IConnectionSharedPrefsProvider
import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPConnectingTokioViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsConnectingTokioBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductConectionType
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.execute

import org.joda.time.DateTime

import javax.inject.Inject

class CPConnectingTokioDialogFragment : BaseDialogFragment<FragmentConnectedProductsConnectingTokioBinding>(), CPConnectingHandler {
    private val layoutId = R.layout.fragment_connected_products_connecting_tokio

    @Inject
    lateinit var viewModel: CPConnectingTokioViewModel

    @Inject
    lateinit var connectionSharedPrefsProvider: IConnectionSharedPrefsProvider

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    @Inject
    lateinit var navigator: ICPConnectingTokioDialogNavigator

    override fun getLayoutId(): Int = layoutId

    override fun initViews(savedInstanceState: Bundle?) {
        binding.handler = this
        // Back presses and outside taps cannot close the dialog while it connects, so it closes
        // only through the dismiss calls in this class.
        setCancelable(false)
        Glide.with(requireActivity())
                .load(R.drawable.hunt_connecting)
                .into(binding.iconView)
        binding.iconView.visibility = View.VISIBLE
    }

    override fun initData() {
        // Registers the view model in destroyDisposables, the same bag that holds the
        // subscriptions below.
        viewModel.addToDisposeBag(destroyDisposables)

        // A missing argument, or JSON that Gson cannot parse, leaves wifiConnection null instead
        // of failing.
        viewModel.wifiConnection = arguments?.getString(DATA_KEY)?.let { json ->
            try {
                GsonFactory.gson.fromJson(json, CPWifiConnectionModel::class.java)
            } catch (ex: Exception) {
                null
            }
        }
        // Each result is destructured into the connection result and the SSID that is saved.
        viewModel.command.results.subscribe { (result, ssid) ->
            connectionSharedPrefsProvider.setProductType(ConnectedProductConectionType.Tokio)
            connectionSharedPrefsProvider.setConnectionTime(DateTime.now())
            connectionSharedPrefsProvider.setSsid(ssid)
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioConnected)
            // Calling dismiss after the state is saved throws in the fragment framework, so the
            // dialog stays open in that case, but the listener is still notified.
            if (!isStateSaved) dismiss()
            findResultListener(this)?.onConnectionResult(result)
        }.addToDisposeBag(destroyDisposables)
        viewModel.command.errors.subscribe {
            if (!isStateSaved) dismiss()
            // The view model's timeout timer is cold, so the next connect starts a fresh
            // countdown; there is nothing to reset after a timeout.
            when {
                it is IncorrectDeviceTypeException -> navigator.cancel()
                // For example, a manual connection on Android 9 whose model has no password, or
                // has no model at all, shows the status screen for that SSID, which may be null.
                // With a password, on Android 10 or later, or when the connection is not manual,
                // the listener gets onProductTypeConnected(Tokio) instead.
                arguments?.getBoolean(IS_MANUAL_KEY, false) == true && viewModel.wifiConnection?.password == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> navigator.showStatus(viewModel.wifiConnection?.ssid)
                else -> findResultListener(this)?.onProductTypeConnected(ConnectedProductType.Tokio)
            }
        }.addToDisposeBag(destroyDisposables)
        // The command starts only after both subscriptions exist, so both handlers are attached
        // when it runs.
        viewModel.command.execute(Unit)
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the lateinit fields are set before any later
        // lifecycle hook reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCancel() {
        dismiss()
    }

    companion object {
        const val DATA_KEY = ".data"
        const val IS_MANUAL_KEY = ".is_manual"

        fun newInstance(data: CPWifiConnectionModel?, isManualConnection: Boolean): CPConnectingTokioDialogFragment {
            return CPConnectingTokioDialogFragment().apply {
                // A fresh instance has no arguments, so this normally creates the bundle. A null
                // data model is written as the JSON text null, which initData parses back to null.
                arguments = (arguments ?: Bundle()).apply {
                    putString(DATA_KEY, GsonFactory.gson.toJson(data, CPWifiConnectionModel::class.java))
                    putBoolean(IS_MANUAL_KEY, isManualConnection)
                }
            }
        }

        // Walks up the parent fragments first, then falls back to the activity and the application
        private fun findResultListener(fragment: CPConnectingTokioDialogFragment): ICPConnectingResultListener? {
            var result = fragment.parentFragment
            while (result != null) {
                if (result is ICPConnectingResultListener) {
                    return result
                }
                result = result.parentFragment
            }

            val activity = fragment.activity
            return when (activity) {
                is ICPConnectingResultListener -> activity
                else -> fragment.activity?.application?.let { it as? ICPConnectingResultListener }
            }
        }
    }

    interface Listener
}
