/*
 * Shows a non-cancelable "connecting" dialog for a Dti4 product, runs the view model's connect
 * command and reports the outcome to the nearest ICPConnectingResultListener. newInstance stores
 * the connection model as JSON, plus a manual flag, in the arguments. initData reads them back,
 * subscribes to the command's result and error streams, tying both subscriptions to disposeBag,
 * and then executes the command. A success saves the product type, time and SSID and sends an
 * analytics event. An error either cancels through the navigator, shows a status screen or
 * notifies the listener.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.exceptions.ConnectionTimeoutException
import de.melledor.spo.hunting.connectivity.exceptions.IncorrectDeviceTypeException
import de.melledor.spo.hunting.connectivity.interfaces.ICPConnectingResultListener
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.navigators.dialogs.ICPConnectingDti4DialogNavigator
import de.melledor.spo.hunting.connectivity.providers.IConnectionSharedPrefsProvider
import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPConnectingDti4ViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsConnectingDti4Binding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductConectionType
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.execute
import org.joda.time.DateTime
import javax.inject.Inject

class CPConnectingDti4DialogFragment : BaseDialogFragment<FragmentConnectedProductsConnectingDti4Binding>(), CPConnectingHandler {

    @Inject
    lateinit var viewModel: CPConnectingDti4ViewModel

    @Inject
    lateinit var connectionSharedPrefsProvider: IConnectionSharedPrefsProvider

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    @Inject
    lateinit var navigator: ICPConnectingDti4DialogNavigator

    companion object {
        const val dataKey = ".data"

        const val manualKey = ".is_manual"

        /**
         * Reuses an existing arguments bundle if there is one, so the model and flag are added
         * beside any other entries rather than replacing them.
         */
        fun newInstance(model: CPWifiConnectionModel?, isManual: Boolean) = CPConnectingDti4DialogFragment()
            .also { f ->
                f.arguments = (f.arguments ?: Bundle()).apply {
                    putString(dataKey, GsonFactory.gson.toJson(model, CPWifiConnectionModel::class.java))
                    putBoolean(manualKey, isManual)
                }
            }

        // Searches the parent fragments first, then the activity and its application.
        inline fun <reified T : ICPConnectingResultListener> CPConnectingDti4DialogFragment.findResultListener() = generateSequence(parentFragment) { it.parentFragment }
            .filterIsInstance<T>()
            .firstOrNull() ?: (activity as? T ?: (activity?.application as? T))
    }

    interface Listener

    override fun getLayoutId(): Int = R.layout.fragment_connected_products_connecting_dti4

    override fun initViews(bundle: Bundle?) {
        binding.handler = this
        // Back press and outside taps cannot close the dialog while it connects; only a command
        // outcome or onCancel dismisses it.
        isCancelable = false
        Glide.with(requireActivity())
            .load(R.raw.cp_connecting_animation)
            .into(binding.iconView)
        binding.iconView.visibility = View.VISIBLE
    }

    override fun initData() {
        viewModel.disposeWith(disposeBag)
        // A missing or malformed JSON argument leaves the model null instead of crashing, so later
        // reads of the model use null-safe access.
        viewModel.wifiConnectionModel = try {
            GsonFactory.gson.fromJson(arguments?.getString(dataKey), CPWifiConnectionModel::class.java)
        } catch (e: Exception) {
            null
        }
        // Each result arrives as a pair of the connection result and the SSID that was joined.
        viewModel.connectCommand.results
            .subscribe { (result, ssid) ->
                connectionSharedPrefsProvider.setProductType(ConnectedProductConectionType.Dti4)
                connectionSharedPrefsProvider.setConnectionTime(DateTime.now())
                connectionSharedPrefsProvider.setSsid(ssid)
                analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4Connected)
                // Dismissing after the state is saved would throw, so the dismiss is skipped then;
                // the listener below is still notified either way.
                if (!isStateSaved) dismiss()
                findResultListener<ICPConnectingResultListener>()?.onConnectionResult(result)
            }.disposeWith(disposeBag)
        viewModel.connectCommand.errors
            .subscribe { error ->
                if (!isStateSaved) dismiss()
                // On Android 10 and later, a timeout or a wrong device type also drops the Wi-Fi
                // connection before the dialog routes the error.
                if ((error is ConnectionTimeoutException || error is IncorrectDeviceTypeException) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) viewModel.connectionManager.disconnect()
                val isCompatibilityError = error is IncorrectDeviceTypeException
                // A wrong device type ends the flow through the navigator and never reaches the
                // result listener.
                if (isCompatibilityError) navigator.cancel()
                else {
                    // Falls back to false when the arguments or the key are missing.
                    val isManual = arguments?.getBoolean(manualKey, false) ?: false
                    val model = viewModel.wifiConnectionModel
                    // Example: a manual entry with no password on API 28 opens the status screen
                    // with the model's SSID. The same entry on API 29 goes to the listener as a
                    // connected Dti4 instead.
                    if (isManual && model?.password == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) navigator.showStatus(model?.ssid)
                    else {
                        findResultListener<ICPConnectingResultListener>()?.onProductTypeConnected(ConnectedProductType.Dti4)
                    }
                }
            }.disposeWith(disposeBag)
        // Runs last so both subscriptions are in place before the command can emit.
        viewModel.connectCommand.execute()
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so the injected fields are set before the base class
        // continues its setup.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCancel() = dismiss()
}
