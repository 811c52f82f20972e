package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingSingapurDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.core.extensions.getClassName

/**
 * Navigator responsible for handling all navigation inside manual connection dialog for Singapur
 * (Device list).
 * */
class CPSingapurManualConnectDialogNavigator(
    private val parentFragment: CPRootFragment
) : ICPSingapurManualConnectDialogNavigator {

    /**
     * Displays connection progress inside a new dialog.
     * */
    override fun showConnectingDialog(model: CPWifiConnectionModel?) = parentFragment
        .run { if (isAdded) {
            // childFragmentManager throws when the parent is detached, so this call does nothing
            // if the parent is detached.
            childFragmentManager.beginTransaction()
                .run {
                    // A null model is forwarded as is. isFirstDialog is always true here, and the
                    // class name serves as the tag.
                    add(CPConnectingSingapurDialogFragment.newInstance(model, isManual = true), CPConnectingSingapurDialogFragment.getClassName())
                }.commit()
        } }
}
