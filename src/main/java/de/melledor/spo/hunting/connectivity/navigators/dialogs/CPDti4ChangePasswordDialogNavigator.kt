/*
 * Connects the Dti4 change-password dialog fragment to its navigator interface and adds no
 * members. parentFragment is only a constructor parameter and is not stored, while fragment is
 * visible inside the module.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.connectivity.dialogs.CPDti4ChangePasswordDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment

class CPDti4ChangePasswordDialogNavigator(
    parentFragment: CPRootFragment,
    internal val fragment: CPDti4ChangePasswordDialogFragment
) : ICPDti4ChangePasswordDialogNavigator
