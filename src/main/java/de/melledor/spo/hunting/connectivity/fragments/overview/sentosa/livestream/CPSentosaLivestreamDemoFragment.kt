/*
 * Plays a bundled raw video in an endless loop through ExoPlayer, standing in for a real camera
 * stream. The player and its view are built lazily the first time addVideoView reads coreView, and
 * the player is released in onDestroy. Livestream controls flip view-model flags, show toasts or
 * hand off to the navigator. Request codes 111 and 222 tell this fragment's confirm and dismiss
 * callbacks apart. The zoom callbacks do nothing.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.livestream

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.lifestream.RawResourceSourceFactory
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.navigator.ICPSentosaLivestreamNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPSingapurLivestreamDemoViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.executeCommand

import javax.inject.Inject

class CPSentosaLivestreamDemoFragment : CPSentosaLivestreamBaseFragment() {

    // region Injection

    @Inject
    lateinit var viewModel: CPSingapurLivestreamDemoViewModel

    @Inject
    lateinit var navigator: ICPSentosaLivestreamNavigator

    // endregion

    // region Protected

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is bound, and the help bottom sheet command run, before the base class
        // wires the zoom controls.
        binding.viewModel = viewModel
        viewModel.rxToggleHelpBottomSheetState.executeCommand()

        super.onViewCreated(view, savedInstanceState)
    }

    override fun addVideoView() {
        coreView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        coreView.elevation = 0.0f

        (coreView.parent as? ViewGroup)?.removeView(coreView)
        // Index 0 puts the video under the other overlay children, so they draw on top of it.
        binding.overlayLayout.addView(coreView, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.addToDisposeBag(disposeBag)
    }

    override fun onDestroy() {
        // Nulling after release stops later calls such as pauseLivestream from reaching a released
        // player, since they use safe calls.
        exoPlayer?.release()
        exoPlayer = null
        super.onDestroy()
    }

    override fun onInfoDismissed(requestCode: Long) {
        // Only a dismissal with request code 222 closes the screen; other codes are ignored.
        if (requestCode == 222L) {
            navigator.navigateClose()
        }
    }

    override fun hideLivestream() {
        navigator.showDemoNotice()
    }

    override fun startLivestream() {
        // Toggles the live flag. For example, true becomes false and shows the stopped toast,
        // while false becomes true with no toast.
        viewModel.isLiveActive.setBooleanValue(!viewModel.isLiveActive.getBooleanValue())

        if (!viewModel.isLiveActive.getBooleanValue()) {
            Toast.makeText(context, R.string.comfort_toast_livestream_stopped, Toast.LENGTH_LONG).show()
        }
    }

    override fun pauseLivestream() {
        // Reads isBusy before flipping it. With isBusy false, playback pauses and isBusy becomes
        // true; the next call resumes playback and sets it back to false.
        exoPlayer?.playWhenReady = viewModel.isBusy.getBooleanValue()

        viewModel.isBusy.set(!viewModel.isBusy.getBooleanValue())
    }

    override fun resumeLivestream() {
        Toast.makeText(context, R.string.comfort_toast_livestream_continued, Toast.LENGTH_LONG).show()
    }

    override fun stopLivestream() {
        // While live is active, closing needs confirmation through the question dialog; otherwise
        // the screen closes right away.
        if (viewModel.isLiveActive.getBooleanValue()) {
            navigator.showQuestionDialog()
        } else {
            navigator.navigateClose()
        }
    }

    override fun showLivestreamSettings() {
        navigator.showDemoNotice()
    }

    override fun onConfirmed(requestCode: Long) {
        if (requestCode == 111L) {
            // A confirmation with code 111 ends the live state, shows the stopped toast and closes
            // the screen.
            viewModel.isLiveActive.setBooleanValue(false)

            Toast.makeText(context, R.string.comfort_toast_livestream_stopped, Toast.LENGTH_LONG).show()

            navigator.navigateClose()
        }
    }

    override fun onLivestreamError() {
        viewModel.rxToggleHelpBottomSheetState.executeCommand()
    }

    override fun onZoomProgressChanged(position: Int) {
    }

    override fun onZoomOutClick() {
    }

    override fun onZoomInClick() {
    }

    // endregion

    // region Private

    private var exoPlayer: SimpleExoPlayer? = null

    /**
     * Built once, on first access. requireContext means this must first be read while the fragment
     * is attached.
     */
    private val coreView by lazy {
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(trackSelectionFactory)

        exoPlayer = SimpleExoPlayer.Builder(requireContext()).setTrackSelector(trackSelector).build()

        val playerView = PlayerView(requireContext(), null)
        playerView.player = exoPlayer
        // Hides ExoPlayer's built-in playback controls.
        playerView.useController = false

        exoPlayer?.let {
            val uri = RawResourceDataSource.buildRawResourceUri(R.raw.singapur_demo_livestream_video)
            val dataSpec = DataSpec(uri)
            val mediaDataSource = RawResourceDataSource(requireContext()).apply {
                // The raw data source is opened only to resolve the resource's URI and is closed
                // right after. Uri.EMPTY stands in if no URI is resolved.
                open(dataSpec)
            }
            val videoUri = mediaDataSource.uri ?: Uri.EMPTY
            mediaDataSource.close()
            val factory = RawResourceSourceFactory(mediaDataSource, 3)
            val mediaSource = ProgressiveMediaSource.Factory(factory).createMediaSource(
                MediaItem.fromUri(
                    videoUri
                )
            )
            // Wrapping in LoopingMediaSource replays the clip indefinitely.
            val loopingSource = LoopingMediaSource(mediaSource)
            it.prepare(loopingSource)
        }
        // Playback starts as soon as the player is ready.
        exoPlayer?.playWhenReady = true

        playerView
    }

    // endregion

    companion object
}
