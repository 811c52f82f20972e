package de.melledor.spo.hunting.connectivity.dialogs

import de.melledor.spo.hunting.R

/**
 * Error dialog for Sentosa that shows the invalid-product texts and a secondary button.
 */
class CPConnectingSentosaErrorDialogFragment : CPBaseErrorDialogFragment() {

    companion object

    // Searches the parent fragments first, then the activity and its application.
    inline fun <reified T : CPSentosaHowToConnectFragment.Listener> CPConnectingSentosaErrorDialogFragment.findListener() = generateSequence(parentFragment) { it.parentFragment }
        .filterIsInstance<T>()
        .firstOrNull() ?: (activity as? T ?: (activity?.application as? T))

    /**
     * Resolved again on every read from the parent fragments, then the activity, then its
     * application. It is null when none of them implements the listener.
     */
    override val sentosaListener: CPSentosaHowToConnectFragment.Listener?
        get() = findListener<CPSentosaHowToConnectFragment.Listener>()

    override val titleResId: Int
        get() = R.string.connection_sentosa_invalid_product_title

    override val descriptionResId: Int?
        get() = R.string.connection_sentosa_invalid_product_description

    override val primaryButtonTextResId: Int
        get() = R.string.connection_sentosa_invalid_product_button_text

    override val secondaryButtonTextResId: Int
        get() = 2132018466
}
