/*
 * Sends a zoom button tap to the fragment: index 0 calls onZoomOutClick, and any other index calls
 * onZoomInClick.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.livestream

import android.view.View

class FragmentClickListener(
    private val fragment: CPSentosaLivestreamBaseFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> fragment.onZoomOutClick()
            else -> fragment.onZoomInClick()
        }
    }
}
