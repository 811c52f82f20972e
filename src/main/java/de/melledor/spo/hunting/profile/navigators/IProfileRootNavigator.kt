/*
 * Declares how a profile root switches between tabs and edit screens.
 */
package de.melledor.spo.hunting.profile.navigators

import de.melledor.spo.hunting.profile.tabs.consts.Profile

interface IProfileRootNavigator {

    fun showProfileTabs(@Profile selectedTab: Int?)
    fun showEditScreen(@Profile type: Int)

}
