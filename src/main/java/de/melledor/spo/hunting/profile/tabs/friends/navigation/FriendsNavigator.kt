package de.melledor.spo.hunting.profile.tabs.friends.navigation

import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.profile.tabs.friends.dialogs.AddFriendDialog
import de.melledor.spo.hunting.profile.tabs.friends.fragments.FriendsFragment

import javax.inject.Inject

class FriendsNavigator @Inject constructor(val fragment: FriendsFragment) : IFriendsNavigator {

    /**
     * The dialog is a child of the friends fragment, which receives its result as
     * OnFriendInvitedListener.
     */
    override fun showAddFriendDialog() {
        if (!fragment.isAdded) return
        val manager = fragment.childFragmentManager
        if (manager.findFragmentByTag(AddFriendDialog.getClassName()) != null) return
        AddFriendDialog().show(manager, AddFriendDialog.getClassName())
    }
}
