/*
 * Supplies the connection-failed title, the description and the how-to-connect button text to the
 * base error dialog. It finds the Tokio how-to-connect listener by checking the nearest parent
 * fragment that implements it, then the activity, then the application, and returns null if none
 * does.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import de.melledor.spo.hunting.R

class CPConnectingTokioErrorDialogFragment : CPBaseErrorDialogFragment() {
    override val titleResId: Int
        get() = R.string.fragment_connected_products_connection_failed_title

    override val descriptionResId: Int
        get() = R.string.fragment_connected_products_connection_failed_description

    override val primaryButtonTextResId: Int?
        get() = R.string.dialog_error_to_how_to_connect_button

    override fun getTokioListener(): CPTokioHowToConnectFragment.Listener? {
        var parent = parentFragment
        while (parent != null) {
            if (parent is CPTokioHowToConnectFragment.Listener) {
                return parent
            }
            parent = parent.parentFragment
        }
        return activity as? CPTokioHowToConnectFragment.Listener ?: activity?.application as? CPTokioHowToConnectFragment.Listener
    }

    companion object
}
