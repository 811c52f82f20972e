/*
 * Binds one fixed index, chosen when the listener is built, to one action of the livestream base
 * fragment. Indexes 0 to 7 each select a specific action, and any other index, such as 8 or a
 * negative number, calls onExit.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.singapur.livestream

import android.view.View

class FragmentClickListener(
    private val fragment: CPSingapurLivestreamBaseFragment,
    private val index: Int
) : View.OnClickListener
{
    override fun onClick(view: View)
    {
        when (index)
        {
            0 -> fragment.handleBack()
            1 -> fragment.showHelp()
            2 -> fragment.toggleStream()
            3 -> fragment.showStreamError()
            4 -> fragment.onBackTapped()
            5 -> fragment.toggleMute()
            6 -> fragment.onOverlayTapped()
            7 -> fragment.onPlayerTapped()
            else -> fragment.onExit()
        }
    }
}
