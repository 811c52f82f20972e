/*
 * Declares top-level ballistic navigation, which the list navigator delegates to: opening a
 * profile, setting loading, and going back.
 */
package de.melledor.spo.hunting.ballistic.navigation

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel

interface IBallisticMainNavigator {
    fun openProfile(data: IBallisticProfileModel, animate: Boolean)

    fun setLoading(loading: Boolean)
    fun goBack()
}
