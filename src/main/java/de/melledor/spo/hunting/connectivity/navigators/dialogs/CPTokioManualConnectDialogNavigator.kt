package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingTokioDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.core.extensions.getClassName

/**
 * Navigator responsible for handling all navigation inside manual connection dialog for Tokio
 * (Device list).
 * */
class CPTokioManualConnectDialogNavigator(
    private val parentFragment: CPRootFragment
) : ICPTokioManualConnectDialogNavigator {

    /**
     * Displays connection progress inside a new dialog.
     * */
    override fun showConnectingDialog(model: CPWifiConnectionModel?) = parentFragment
        .run { if (isAdded) {
            // childFragmentManager throws when the parent is detached, so this call does nothing
            // if the parent is detached.
            childFragmentManager.beginTransaction()
                .run {
                    // isManualConnection is always true on this path. A null model is forwarded
                    // unchanged, and the dialog is tagged with its class name.
                    add(
                        CPConnectingTokioDialogFragment.newInstance(
                            data = model,
                            isManualConnection = true
                        ), CPConnectingTokioDialogFragment.getClassName()
                    )
                }.commit()
        } }
}
