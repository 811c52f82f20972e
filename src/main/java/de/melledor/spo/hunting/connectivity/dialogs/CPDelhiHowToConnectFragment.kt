/*
 * Shows a dialog that cannot be cancelled, starts a Bluetooth connection through
 * `CPDelhiConnectingViewModel` and routes the outcome. A successful result dismisses the dialog
 * and goes to the nearest `ICPConnectingResultListener`. A connection error is logged and turned
 * into a disconnect with `CONNECTION_PROBLEM`. A disconnect result of null or `CONNECTION_PROBLEM`
 * relaunches the Bluetooth connection through the navigator. Result subscriptions are tied to
 * `viewDisposables`, while the view model's own disposables live in `destroyDisposables`.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.interfaces.ICPConnectingResultListener
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionType
import de.melledor.spo.hunting.connectivity.navigators.dialogs.ICPDelhiHowToConnectNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDelhiConnectingViewModel
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.DisconnectionCause
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsHowToConnDelhiBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import javax.inject.Inject
import timber.log.Timber

class CPDelhiHowToConnectFragment : BaseDialogFragment<FragmentConnectedProductsHowToConnDelhiBinding>(),
    CPConnectingHandler {

    companion object {}

    @Inject
    lateinit var navigator: ICPDelhiHowToConnectNavigator

    @Inject
    lateinit var viewModel: CPDelhiConnectingViewModel

    override fun getLayoutId() = R.layout.fragment_connected_products_how_to_conn_delhi

    override fun initViews(savedInstanceState: Bundle?) {
        binding.handler = this
        // Glide is bound to the activity here, so the spinner request follows the activity's
        // lifecycle rather than this dialog's.
        Glide.with(requireActivity())
            .load(R.raw.spinner)
            .into(binding.iconView)
    }

    override fun initData() {
        viewModel.run {
            // Ties the view model's subscriptions to this dialog's destroy lifecycle.
            destroyDisposables.add(disposables)
            // The connect command takes no argument here, so it is executed with null.
            connectBluetoothCommand.execute(null)
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set before the base view is created, so the dialog can't be closed by back press or an
        // outside tap while it connects.
        isCancelable = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCancel() {
        navigator.dismiss()
        // `INTERRUPTION` does not match the check in the disconnect handler below, so cancelling
        // does not start a new connection attempt.
        viewModel.disconnectCommand.execute(DisconnectionCause.INTERRUPTION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.connectBluetoothCommand.results.subscribe {
            // Dismisses before notifying, so the listener receives the result after this dialog
            // has been closed.
            navigator.dismiss()
            // Nearest parent fragment listening for the result, else the activity or the application
            var parent: Fragment? = parentFragment
            // Looks for the closest ancestor fragment that implements
            // `ICPConnectingResultListener`, then falls back to the activity and then the
            // application.
            while (parent != null && parent !is ICPConnectingResultListener) {
                parent = parent.parentFragment
            }
            (parent as? ICPConnectingResultListener ?: activity as? ICPConnectingResultListener
            ?: activity?.application as? ICPConnectingResultListener)?.onConnectionResult(it)
        }.addToDisposeBag(viewDisposables)

        viewModel.connectBluetoothCommand.errors.subscribe {
            Timber.e(it)
            // This disconnect feeds the handler below. `CONNECTION_PROBLEM` makes it dismiss the
            // dialog and open the Bluetooth connection flow again.
            viewModel.disconnectCommand.execute(DisconnectionCause.CONNECTION_PROBLEM)
        }.addToDisposeBag(viewDisposables)

        viewModel.disconnectCommand.results.subscribe {
            // For example, a result of `CONNECTION_PROBLEM` or null restarts the Bluetooth
            // connection, while `INTERRUPTION` ends without any navigation.
            if (it == null || it == DisconnectionCause.CONNECTION_PROBLEM) {
                navigator.dismiss()
                navigator.connectBluetooth(DelhiConnectionType.Bluetooth)
            }
        }.addToDisposeBag(viewDisposables)
    }

}
