package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.connectivity.dialogs.CPTokioChangePasswordDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment

/**
 * Navigator for changing password for Tokio cameras.
 * */
class CPTokioChangePasswordDialogNavigator(
    parentFragment: CPRootFragment,
    val fragment: CPTokioChangePasswordDialogFragment
) : ICPTokioChangePasswordDialogNavigator {

}
