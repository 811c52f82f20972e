/*
 * Error dialog for an invalid Sentosa product, built on CPBaseErrorDialogFragment. It provides the
 * title, description, primary and secondary button texts. It exposes the nearest
 * CPSentosaHowToConnectFragment.Listener, found by looking through the parent fragments, then the
 * activity, then the application.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import de.melledor.spo.hunting.R

class CPConnectingSentosaErrorDialogFragment : CPBaseErrorDialogFragment() {

    companion object

    // Searches the parent fragments first, then the activity and its application.
    private fun findListener(): CPSentosaHowToConnectFragment.Listener? = generateSequence(parentFragment) { it.parentFragment }
        .filterIsInstance<CPSentosaHowToConnectFragment.Listener>()
        .firstOrNull() ?: (activity as? CPSentosaHowToConnectFragment.Listener ?: (activity?.application as? CPSentosaHowToConnectFragment.Listener))

    /**
     * The search runs again on each call, so it follows the current parent chain; it returns null
     * when no candidate implements the listener.
     */
    override fun getSentosaListener(): CPSentosaHowToConnectFragment.Listener? = findListener()

    override val titleResId: Int
        get() = R.string.connection_sentosa_invalid_product_title

    override val descriptionResId: Int
        get() = R.string.connection_sentosa_invalid_product_description

    override val primaryButtonTextResId: Int
        get() = R.string.connection_sentosa_invalid_product_button_text

    /**
     * Unlike the Dti4 variant, this dialog also overrides the secondary button text.
     */
    override val secondaryButtonTextResId: Int
        get() = R.string.cp_sentosa_connecting_error
}
