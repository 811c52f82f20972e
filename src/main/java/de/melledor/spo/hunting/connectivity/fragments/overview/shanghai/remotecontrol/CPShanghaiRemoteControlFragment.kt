/*
 * Shows a screen for driving a connected device as a remote control. It binds an injected view
 * model, wires long presses on four buttons to a shared listener class, and watches the
 * repository's connection state. Dependencies are injected in onAttach, before onViewCreated reads
 * them. A disconnect while the view model reports isPoweredOn as false makes the navigator show a
 * failure alert. An info dialog dismissed with TAG_EXIT closes the screen.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.remotecontrol

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.remotecontrol.ICPShanghaiRemoteControlNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.remotecontrol.CPShanghaiRemoteControlViewModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiRemoteControlBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CPShanghaiRemoteControlFragment : BaseFragment<FragmentConnectedProductsShanghaiRemoteControlBinding>(), InfoDialogCallback {
    @Inject
    lateinit var navigator: ICPShanghaiRemoteControlNavigator

    @Inject
    lateinit var viewModel: CPShanghaiRemoteControlViewModel

    override fun getLayoutResId() = R.layout.fragment_connected_products_shanghai_remote_control

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so navigator and viewModel are set before any
        // later lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {
        const val TAG_EXIT = 100666L
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        binding.logoView.setOnClickListener { navigator.navigateUp() }

        // The index selects the command inside the listener: 0 is power, 1 is right, 2 is menu,
        // and 3 or any other value is left.
        binding.okButton.setOnLongClickListener(CPShanghaiRemoteControlLongPressListener(binding, this, 0))
        binding.rightButton.setOnLongClickListener(CPShanghaiRemoteControlLongPressListener(binding, this, 1))
        binding.menuButton.setOnLongClickListener(CPShanghaiRemoteControlLongPressListener(binding, this, 2))
        binding.leftButton.setOnLongClickListener(CPShanghaiRemoteControlLongPressListener(binding, this, 3))

        // State updates are moved to the main thread because the handler calls the navigator. Null
        // states are ignored, and errors are only logged under the class name.
        val onConnectionStateChangeDisposable: Disposable = viewModel.repository
            .observeConnectionState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { connectionState ->
                    connectionState?.let {
                        when (connectionState) {
                            BleConnectionState.Disconnected -> {
                                // The failure alert appears only for Disconnected while
                                // isPoweredOn is false; a disconnect while it is true, and every
                                // other state, changes nothing here.
                                if(!viewModel.isPoweredOn) {
                                    navigator.showFailureAlert()
                                }
                            }
                            else -> Unit
                        }
                    }
                },
                { throwable -> Log.e(this.getClassName(), throwable.stackTraceToString()) })
        // The subscription is kept in the fragment's own dispose bag, not the view model's, so its
        // lifetime follows that bag.
        onConnectionStateChangeDisposable.addToDisposeBag(disposeBag)
    }

    override fun getToolbarTitle(): String = getString(R.string.cp_overview_feature_remote_control)

    /**
     * Only a dismissal carrying TAG_EXIT closes the screen; info dialogs with any other tag are
     * ignored here.
     */
    override fun onInfoDismissed(tag: Long) {
        when (tag) {
            TAG_EXIT -> {
                navigator.close()
            }
        }
    }
}
