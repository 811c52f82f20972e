/*
 * Shows the Shanghai Bluetooth timeout error from the how-to-connect screen and closes that
 * screen. The error dialog is shown through the how-to fragment's own fragment manager, so it sits
 * beside that dialog rather than inside it.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiBluetoothTimeoutErrorFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiHowToConnectFragment
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.core.extensions.getClassName
import javax.inject.Inject

/**
 * Navigator responsible for handling all navigation in connect explanation screen for Shanghai.
 * */
internal class CPShanghaiHowToConnectNavigator @Inject constructor(
    private val rootNavigator: ICPRootNavigator,
    private val fragment: CPShanghaiHowToConnectFragment
) : ICPShanghaiHowToConnectNavigator {

    /**
     * Show timeout error for connection.
     * */
    override fun showTimeoutError() = fragment
        .run {
            // When the how-to fragment is not attached, showTimeoutError does nothing.
            if (isAdded) {
                childFragmentManager.beginTransaction()
                    .apply {
                        // show() adds the error dialog, tagged with its class name, through
                        // requireFragmentManager(), which throws IllegalStateException if the
                        // fragment has no manager.
                        CPShanghaiBluetoothTimeoutErrorFragment()
                            .show(fragment.requireFragmentManager(), CPShanghaiBluetoothTimeoutErrorFragment.getClassName())
                    }.commit()
            }
        }

    /**
     * Back to previous screen.
     * */
    override fun dismiss() {
        // Skipped once state is saved, because the dismiss transaction would throw then; the
        // screen then stays open.
        fragment
            .takeIf { !it.isStateSaved }
            ?.dismiss()
    }
}
