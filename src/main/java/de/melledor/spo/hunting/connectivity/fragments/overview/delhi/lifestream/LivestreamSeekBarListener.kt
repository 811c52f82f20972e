package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.lifestream

import android.widget.SeekBar
import androidx.databinding.adapters.SeekBarBindingAdapter
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.livestream.CPDti4LivestreamBaseFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.livestream.CPSentosaLivestreamBaseFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.livestream.CPSingapurLivestreamBaseFragment

/**
 * Hands the zoom slider's position to the livestream screen that set it: mode 0 Delhi (whose zoom
 * steps start at one), mode 1 Dti4, mode 2 Sentosa, any other mode Singapur. A fragment of another
 * type throws ClassCastException.
 */
class LivestreamSeekBarListener(private val fragment: Any, private val mode: Int) : SeekBarBindingAdapter.OnProgressChanged {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (mode) {
            0 -> (fragment as CPDelhiLivestreamBaseFragment).onZoomChanged(progress + 1)
            1 -> (fragment as CPDti4LivestreamBaseFragment).onZoomDragged(progress)
            2 -> (fragment as CPSentosaLivestreamBaseFragment).onZoomProgressChanged(progress)
            else -> (fragment as CPSingapurLivestreamBaseFragment).onTabSelected(progress)
        }
    }
}
