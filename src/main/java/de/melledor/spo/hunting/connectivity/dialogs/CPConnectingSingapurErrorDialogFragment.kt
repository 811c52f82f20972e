/*
 * Error dialog for failed product type detection that supplies its title, description and button
 * strings to CPBaseErrorDialogFragment. It finds its Listener by walking up the parent fragments,
 * then trying the activity, then the application.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import androidx.fragment.app.Fragment
import de.melledor.spo.hunting.R

class CPConnectingSingapurErrorDialogFragment : CPBaseErrorDialogFragment() {

    override val titleResId = R.string.connected_products_type_detection_type_single_error_title
    override val descriptionResId = R.string.connected_products_type_detection_type_single_error_description
    override val primaryButtonTextResId = R.string.connected_products_type_detection_type_single_error_button

    /**
     * The walk starts at parentFragment, uses the same order as the connecting dialog's
     * findResultListener, and returns null when no candidate implements Listener.
     */
    override fun getListener(): Listener? {
            var listener: Any? = parentFragment
            while (listener != null && listener !is Listener) {
                listener = (listener as Fragment).parentFragment
            }
            if (listener == null) {
                listener = activity as? Listener
                if (listener == null) {
                    listener = activity?.application as? Listener
                }
            }
            return listener as? Listener
    }

    companion object
}
