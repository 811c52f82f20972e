/*
 * Shows a non-cancelable dialog that starts a connect command on its view model and then routes
 * the outcome. The navigator and view model are injected in onAttach. initData registers the view
 * model's disposables and runs the command. onViewCreated subscribes to the command's success and
 * error streams and adds both subscriptions to destroyDisposables. On success the dialog closes
 * and the result goes to the nearest listener; on error it closes, drops the BLE link and shows a
 * timeout error.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.interfaces.ICPConnectingResultListener
import de.melledor.spo.hunting.connectivity.navigators.dialogs.ICPShanghaiHowToConnectNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPConnectingShanghaiViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsHowToConnShanghaiBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeSafely
import javax.inject.Inject

class CPShanghaiHowToConnectFragment : BaseDialogFragment<FragmentConnectedProductsHowToConnShanghaiBinding>(),
    CPConnectingHandler {

    @Inject
    lateinit var navigator: ICPShanghaiHowToConnectNavigator

    @Inject
    lateinit var connectionViewModel: CPConnectingShanghaiViewModel

    override fun getLayoutId(): Int = R.layout.fragment_connected_products_how_to_conn_shanghai

    override fun initData() {
        // The view model's disposables go into the fragment's bag, so they share its lifetime.
        destroyDisposables.add(connectionViewModel.disposables)
        connectionViewModel.connectCommand.execute(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { onCancel() }
        connectionViewModel.connectCommand.success.subscribeSafely {
            navigator.dismiss()
            // nearest parent fragment, then activity, then application implementing the listener
            var parent = parentFragment
            var listener: ICPConnectingResultListener? = null
            while (parent != null) {
                if (parent is ICPConnectingResultListener) {
                    listener = parent
                    break
                }
                parent = parent.parentFragment
            }
            // Reached only when no parent fragment implements the listener, and the activity is
            // checked before the application. If neither implements it, the safe call below drops
            // the result without notice.
            if (listener == null) {
                listener = activity as? ICPConnectingResultListener
                    ?: activity?.application as? ICPConnectingResultListener
            }
            listener?.onConnectionResult(it)
        }.addToDisposeBag(destroyDisposables)

        // Every error ends the same way, whatever its cause: the dialog closes, the BLE connection
        // is dropped and the timeout error is shown.
        connectionViewModel.connectCommand.error.subscribeSafely {
            navigator.dismiss()
            connectionViewModel.bleController.disconnect()
            navigator.showTimeoutError()
        }.addToDisposeBag(destroyDisposables)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        Glide.with(requireActivity()).load(R.drawable.ic_connected).into(binding.iconView)
    }

    override fun onAttach(context: Context) {
        // Injection runs before anything else, so navigator and connectionViewModel are set before
        // the later callbacks here read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses and outside taps cannot close the dialog. The ways shown here to close it
        // are the button, a success or an error.
        isCancelable = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCancel() {
        dismissDialog(false, false)
    }

    companion object
}
