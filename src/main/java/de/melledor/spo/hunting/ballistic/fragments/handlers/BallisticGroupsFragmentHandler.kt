/*
 * Lists the actions a groups screen's layout can trigger and the tab callback it exposes.
 */
package de.melledor.spo.hunting.ballistic.fragments.handlers

import de.melledor.spo.hunting.ballistic.fragments.tabs.FragmentCallback

interface BallisticGroupsFragmentHandler
{
    fun getTab(): FragmentCallback

    fun openEditGroupDialog()
    fun openCreateGroupDialog()
    fun navigateToGroupEntries()
}
