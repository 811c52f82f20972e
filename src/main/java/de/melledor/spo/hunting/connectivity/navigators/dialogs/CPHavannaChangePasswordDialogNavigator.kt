/*
 * Connects the Havanna change-password dialog fragment to its navigator interface and adds no
 * behaviour. parentFragment is not stored, and dialogFragment is public.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.connectivity.dialogs.CPHavannaChangePasswordDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment

class CPHavannaChangePasswordDialogNavigator(
    parentFragment: CPRootFragment,
    val dialogFragment: CPHavannaChangePasswordDialogFragment
) : ICPHavannaChangePasswordDialogNavigator
