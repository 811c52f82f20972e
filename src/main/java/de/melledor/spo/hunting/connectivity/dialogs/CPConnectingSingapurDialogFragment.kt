/*
 * Shows a non-cancelable progress dialog while the view model's connect command links to a
 * Singapur product over Wi-Fi, then routes the outcome. The connection model travels as JSON in
 * the arguments and is parsed back in initData before the command runs. The results stream records
 * product type, connection time and SSID in shared prefs, tracks an analytics event and notifies
 * the nearest result listener. The errors stream may disconnect, then cancels through the
 * navigator, shows a status screen or reports a Singapur product type. Injection in onAttach must
 * come before initData, because the view model and providers are lateinit.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.exceptions.ConnectionTimeoutException
import de.melledor.spo.hunting.connectivity.exceptions.IncorrectDeviceTypeException
import de.melledor.spo.hunting.connectivity.interfaces.ICPConnectingResultListener
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurConnectionResult
import de.melledor.spo.hunting.connectivity.navigators.dialogs.ICPConnectingSingapurDialogNavigator
import de.melledor.spo.hunting.connectivity.providers.IConnectionSharedPrefsProvider
import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPConnectingSingapurViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsConnectingSingapurBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductConectionType
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.extensions.isHavannaProductNumber
import org.joda.time.DateTime
import javax.inject.Inject

class CPConnectingSingapurDialogFragment : BaseDialogFragment<FragmentConnectedProductsConnectingSingapurBinding>(),
        CPConnectingHandler {

    companion object {

        const val ARG_MODEL_JSON = ".data"
        const val ARG_IS_MANUAL = ".is_manual"

        /**
         * The model is stored as JSON rather than as a parcelable; initData turns it back into an
         * object and falls back to null if parsing fails.
         */
        fun newInstance(model: CPWifiConnectionModel?, isManual: Boolean): CPConnectingSingapurDialogFragment {
            val fragment = CPConnectingSingapurDialogFragment()
            val args = fragment.arguments ?: Bundle()
            args.putString(ARG_MODEL_JSON, GsonFactory.gson.toJson(model, CPWifiConnectionModel::class.java))
            args.putBoolean(ARG_IS_MANUAL, isManual)
            fragment.arguments = args
            return fragment
        }

        /**
         * Travel through all available contexts looking for a registered listener.
         *
         * 1. first walks across potential parent fragments
         * 2. then takes a look if current activity implements it
         * 3. and as long all other attempts failed we look if a current application object is the one
         * 4. otherwise it might not be possible to get the information ...
         */
        fun findResultListener(fragment: CPConnectingSingapurDialogFragment): ICPConnectingResultListener? {
            // The search starts at the parent fragment, so the dialog itself is never taken as its
            // own listener.
            var listener: Any? = fragment.parentFragment
            while (listener != null && listener !is ICPConnectingResultListener) {
                // The cast holds because every value in this loop comes from parentFragment until
                // the activity fallback below.
                listener = (listener as Fragment).parentFragment
            }
            // The activity is tried first and then the application; the final safe cast gives null
            // when none of them implements the interface.
            if (listener == null) {
                listener = fragment.activity as? ICPConnectingResultListener
                if (listener == null) {
                    listener = fragment.activity?.application as? ICPConnectingResultListener
                }
            }
            return listener as? ICPConnectingResultListener
        }
    }

    @Inject
    lateinit var viewModel: CPConnectingSingapurViewModel
    @Inject
    lateinit var connectionSharedPrefsProvider: IConnectionSharedPrefsProvider
    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider
    @Inject
    lateinit var navigator: ICPConnectingSingapurDialogNavigator

    override fun getLayoutId(): Int = R.layout.fragment_connected_products_connecting_singapur
    /**
     * Cancelling dismisses with the same flags used by the result and error paths.
     */
    override fun onCancel() = dismissDialog(false, false)

    // Interfaces

    interface Listener

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before the base
        // class lifecycle can reach them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.handler = this
        // Back presses and outside taps cannot dismiss the dialog while the connection is still
        // running.
        isCancelable = false
        binding.also {
            Glide.with(requireActivity())
                    .load(R.raw.icon_connected_products_singapur)
                    .into(it.iconView)
            it.iconView.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        // The view model's own disposables are cleared together with this fragment's destroy bag.
        viewModel.addToDisposeBag(destroyDisposables)

        // extract connection information
        val modelJson = arguments?.getString(ARG_MODEL_JSON)
        // Missing arguments or malformed JSON leave the model null, which the error path below
        // checks.
        viewModel.wifiConnectionModel = try {
            GsonFactory.gson.fromJson(modelJson, CPWifiConnectionModel::class.java)
        } catch (e: Exception) {
            null
        }

        viewModel.connectCommand.results
                .subscribe {
                    // Each result is a pair: first the connected model, second the SSID that was
                    // joined.
                    val model = it.first
                    val ssid = it.second

                    // The product number alone decides between Havanna and Singapur, for both the
                    // stored connection type and the analytics event.
                    val isHavanna = isHavannaProductNumber(model.model.productNumber)
                    connectionSharedPrefsProvider.setProductType(
                            if(isHavanna) ConnectedProductConectionType.Havanna else ConnectedProductConectionType.Singapur)
                    connectionSharedPrefsProvider.setConnectionTime(DateTime.now())
                    connectionSharedPrefsProvider.setSsid(ssid)

                    analyticsProvider.trackEvent(
                            if(isHavanna) ConnectedProductsEvent.HavannaConnected else ConnectedProductsEvent.SingapurConnected
                    )

                    // Dismissing after onSaveInstanceState would throw a fragment state exception,
                    // so the dismiss is skipped then, but the listener is still notified.
                    if (!isStateSaved) dismissDialog(false, false)
                    findResultListener(this)
                            ?.onConnectionResult(model)
                }
                .addToDisposeBag(destroyDisposables)

        viewModel.connectCommand.errors
                .subscribe { error ->
                    if (!isStateSaved) dismissDialog(false, false)
                    // Only on Android 10 and later, a timeout or wrong device type also
                    // disconnects the connection manager.
                    if ((error is ConnectionTimeoutException || error is IncorrectDeviceTypeException) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        viewModel.singapurConnectionManager.disconnect()

                    // A wrong device type ends the flow through the navigator; every other error
                    // goes to the listener or the status screen.
                    if (error is IncorrectDeviceTypeException) {
                        navigator.cancel()
                    }
                    else {
                        val isManualConnection = arguments?.getBoolean(ARG_IS_MANUAL, false) ?: false
                        val model = viewModel.wifiConnectionModel
                        // For example, a manual connection with a null password on API 28 opens
                        // the status screen for the SSID, while the same case on API 29 reports a
                        // Singapur product type to the listener instead.
                        if (isManualConnection && model?.password == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) navigator.showStatus(model?.ssid)
                        else findResultListener(this)?.onProductTypeConnected(ConnectedProductType.Singapur)
                    }
                }
                .addToDisposeBag(destroyDisposables)

        // Both streams are subscribed before the command runs, so outcomes it emits already have
        // observers.
        viewModel.connectCommand.execute()
    }
}
