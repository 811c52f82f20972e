/*
 * Opens the Sentosa connection-progress dialog and closes the manual connect dialog. The progress
 * dialog is added through the root fragment's child fragment manager, so it belongs to the root
 * and not to the manual dialog. dismiss acts only on the manual dialog, and showing progress does
 * not close it.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaConnectingDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaManualConnectDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SentosaWifiConnectionModel
import de.melledor.spo.hunting.core.extensions.getClassName

/**
 * Navigator responsible for handling all navigation inside manual connection dialog for Sentosa
 * (Device list).
 * */
class CPSentosaManualConnectDialogNavigator(
    private val parentFragment: CPRootFragment,
    private val fragment: CPSentosaManualConnectDialogFragment
) : ICPSentosaManualConnectDialogNavigator {

    /**
     * Displays connection progress inside a new dialog.
     * */
    override fun showConnectingDialog(model: SentosaWifiConnectionModel?) = parentFragment
        .run { if (isAdded) {
            // The transaction is built only while the root fragment is attached; otherwise the
            // call does nothing and no dialog appears.
            childFragmentManager.beginTransaction()
                .run {
                    // isManual is always true on this path, a null model is passed on unchanged,
                    // and the dialog is tagged with its class name.
                    add(CPSentosaConnectingDialogFragment.newInstance(
                        connectionModel = model,
                        isManual = true
                    ), CPSentosaConnectingDialogFragment.getClassName())
                }.commit()
        } }

    /**
     * Back to previous screen.
     * */
    override fun dismiss() = fragment
        .dismiss()
}
