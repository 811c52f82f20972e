package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurHowToConnectFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurManualConnectDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.core.extensions.getClassName

/**
 * Navigator responsible for handling all navigation inside dialog informing user how to connect.
 * */
class CPSingapurHowToConnectNavigator(
    private val fragment: CPSingapurHowToConnectFragment,
    private val parentFragment: CPRootFragment
) : ICPSingapurHowToConnectNavigator {

    /**
     * Show manual connection page on which all connections methods are displayed.
     * */
    override fun showManualConnect() = parentFragment.run {
        // Nothing happens if the parent is detached, because its childFragmentManager would throw.
        if (isAdded) {
            childFragmentManager.beginTransaction()
                .apply {
                    // The manual-connect dialog starts with no preselected model and is tagged
                    // with its class name.
                    add(
                        CPSingapurManualConnectDialogFragment.newInstance(wifiConn = null),
                        CPSingapurManualConnectDialogFragment.getClassName()
                    )
                    // This dialog is dismissed before the transaction that adds the manual-connect
                    // dialog is committed.
                    close()
                }.commit()
        }
    }

    /**
     * Close the view and back to previous screen.
     * */
    override fun close() = fragment
        .dismiss()
}
