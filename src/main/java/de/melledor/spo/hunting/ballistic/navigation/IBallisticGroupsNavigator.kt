/*
 * Declares the groups screen's navigation: opening a profile, with or without animation, and
 * showing groups from an observable list together with a current id.
 */
package de.melledor.spo.hunting.ballistic.navigation

import androidx.databinding.ObservableArrayList
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel

interface IBallisticGroupsNavigator {
    fun openProfile(data: IBallisticProfileModel, animate: Boolean)
    fun showGroups(currentId: Long, list: ObservableArrayList<*>)
}
