/*
 * Error dialog that supplies mobile-data warning texts for its title, description and primary
 * button to CPBaseErrorDialogFragment. It also gives the base class a way to reach the nearest
 * CPDti4HowToConnectFragment.Listener among the parent fragments, the activity or the application.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import de.melledor.spo.hunting.R

class CPConnectingDti4ErrorDialogFragment : CPBaseErrorDialogFragment() {

    companion object

    // Searches the parent fragments first, then the activity and its application.
    private fun findListener(): CPDti4HowToConnectFragment.Listener? = generateSequence(parentFragment) { it.parentFragment }
        .filterIsInstance<CPDti4HowToConnectFragment.Listener>()
        .firstOrNull() ?: (activity as? CPDti4HowToConnectFragment.Listener ?: (activity?.application as? CPDti4HowToConnectFragment.Listener))

    /**
     * The search runs again on every call rather than being cached, and it returns null when
     * nothing in the chain implements the listener.
     */
    override fun getDti4Listener(): CPDti4HowToConnectFragment.Listener? = findListener()

    override val titleResId: Int
        get() = R.string.connection_mobile_data_warning_title

    override val descriptionResId: Int
        get() = R.string.connection_mobile_data_warning_description

    override val primaryButtonTextResId: Int
        get() = R.string.connection_mobile_data_warning_continue_button
}
