/*
 * Drawer actions that open no section; MainViewModel lists LoginRegister only for anonymous users
 * and Logout only for signed-in ones.
 */
package de.melledor.spo.hunting.main.models

import de.melledor.spo.hunting.R

/**
 * Drawer rows that run an action instead of opening a section.
 */
enum class ClickableMenuItem(override val drawableRes: Int, override val titleRes: Int) : IMenuItem {
    LoginRegister(R.drawable.ic_drawer_login, R.string.drawer_item_login_register),
    Share(R.drawable.ic_drawer_share, R.string.common_appShare),
    Feedback(R.drawable.ic_drawer_feedback, R.string.drawer_item_feedback),
    Logout(R.drawable.ic_drawer_logout, R.string.Settings_LogOutDialog_Title);

    /**
     * False, so a tap on one of these rows runs its action rather than marking a section.
     */
    override val isCheckable: Boolean
        get() = false
}
