package de.melledor.spo.hunting.connectivity.dialogs

import de.melledor.spo.hunting.R

/**
 * Error dialog for Dti4 that shows the mobile-data warning texts.
 */
class CPConnectingDti4ErrorDialogFragment : CPBaseErrorDialogFragment() {

    companion object

    // Searches the parent fragments first, then the activity and its application.
    inline fun <reified T : CPDti4HowToConnectFragment.Listener> CPConnectingDti4ErrorDialogFragment.findListener() = generateSequence(parentFragment) { it.parentFragment }
        .filterIsInstance<T>()
        .firstOrNull() ?: (activity as? T ?: (activity?.application as? T))

    /**
     * Resolved again on every read from the parent fragments, activity or application. It is null
     * when none implements the listener.
     */
    override val dti4Listener: CPDti4HowToConnectFragment.Listener?
        get() = findListener<CPDti4HowToConnectFragment.Listener>()

    override val titleResId: Int
        get() = R.string.connection_mobile_data_warning_title

    override val descriptionResId: Int
        get() = R.string.connection_mobile_data_warning_description

    override val primaryButtonTextResId: Int
        get() = R.string.connection_mobile_data_warning_continue_button
}
