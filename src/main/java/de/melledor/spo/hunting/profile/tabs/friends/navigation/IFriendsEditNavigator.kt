package de.melledor.spo.hunting.profile.tabs.friends.navigation

interface IFriendsEditNavigator {
    /**
     * Asks whether the selected friends should be removed; the answer reaches the fragment's
     * onConfirmed with requestCode.
     */
    fun showConfirmDialog(requestCode: Long)
}
