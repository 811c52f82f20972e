/*
 * Declares the list screen's navigation: opening a profile, setting the loading state, asking for
 * delete confirmation, and choosing groups starting from the current selection.
 * BallisticsListNavigator implements it.
 */
package de.melledor.spo.hunting.ballistic.navigation

import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel

interface IBallisticsListNavigator {
    fun openProfile(data: IBallisticProfileModel, animate: Boolean)
    fun setLoading(loading: Boolean)
    fun showDeleteConfirmation()
    fun openGroupSelection(selectedGroups: ArrayList<BallisticGroupModel>)
}
