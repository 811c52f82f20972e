/*
 * Shows the Shanghai Bluetooth timeout error and closes the connecting dialog. The error dialog
 * goes into the parent fragment's child manager, so it is not hosted inside the connecting dialog.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs

import androidx.fragment.app.DialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingShanghaiDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiBluetoothTimeoutErrorFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import javax.inject.Inject

/**
 * Navigator responsible for handling all navigation in connecting screen for Shanghai.
 * */
internal class CPShanghaiConnectingNavigator @Inject constructor(
    private val fragment: CPConnectingShanghaiDialogFragment
) : ICPShanghaiConnectingNavigator {

    /**
     * Show timeout error for connection.
     * */
    override fun showTimeoutError() {
        val errorFragment: DialogFragment = CPShanghaiBluetoothTimeoutErrorFragment()
        // requireParentFragment throws IllegalStateException when the connecting dialog has no
        // parent fragment.
        errorFragment
            .show(fragment.requireParentFragment().childFragmentManager, errorFragment.getClassName())
    }

    /**
     * Back to previous screen.
     * */
    override fun dismiss() {
        // Dismissing commits a transaction, which throws once state is saved, so the call is
        // skipped then and the dialog stays open.
        fragment
            .takeIf { !it.isStateSaved }
            ?.dismiss()
    }
}
