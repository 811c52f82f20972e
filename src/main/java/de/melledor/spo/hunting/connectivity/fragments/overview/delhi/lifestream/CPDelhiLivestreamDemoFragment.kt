/*
 * Plays a bundled video in a loop as the Delhi livestream, wiring the base screen's controls to
 * view model flags. The player and its PlayerView are built lazily on the first getPlayerView call
 * and reused for later views; the player is released in onDestroy. isBusy marks a frozen frame and
 * also blocks showControls. isLiveActive decides whether back asks first, and the dialog callbacks
 * close the screen for request codes 111 and 222.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.lifestream

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.livestream.ICPDelhiLivestreamNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.livestream.CPDelhiLivestreamDemoViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import javax.inject.Inject

/**
 * The livestream screen without a device: a looping demo video instead of the RTSP stream, and no
 * snapshot, recording or zoom writes.
 */
class CPDelhiLivestreamDemoFragment : CPDelhiLivestreamBaseFragment() {

    /**
     * Set by the base onAttach before onCreate hands it to the dispose bag.
     */
    @Inject
    lateinit var viewModel: CPDelhiLivestreamDemoViewModel

    @Inject
    lateinit var navigator: ICPDelhiLivestreamNavigator

    /** Stays null until the player view is first built. */
    var player: SimpleExoPlayer? = null

    /**
     * Lazy, so one player and one PlayerView are built per fragment, on the first getPlayerView
     * call from the base onCreateView, and reused when the view is recreated.
     */
    private val coreView: View by lazy {
        val exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        player = exoPlayer

        val rawResourceDataSource = RawResourceDataSource(requireContext())
        // Opened first: before that the data source has no uri to hand to the media item.
        rawResourceDataSource.open(DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.tour_demo_livestream_video)))
        // Falls back to Uri.EMPTY if the opened source reports no uri.
        val videoUri = rawResourceDataSource.uri ?: Uri.EMPTY
        // Closed right after its uri is read; the same data source instance is then passed to the
        // media source factory.
        rawResourceDataSource.close()
        val mediaSourceFactory = ProgressiveMediaSource.Factory(RawResourceSourceFactory(rawResourceDataSource, 0))
        // LoopingMediaSource restarts the clip when it ends, so the demo never stops on its own.
        exoPlayer.setMediaSource(
            LoopingMediaSource(mediaSourceFactory.createMediaSource(MediaItem.fromUri(videoUri)))
        )
        exoPlayer.prepare()
        // Playback starts by itself as soon as preparation finishes.
        exoPlayer.playWhenReady = true

        PlayerView(requireContext()).apply {
            this.player = exoPlayer
            // ExoPlayer's own controller stays hidden; the base screen's controls are used
            // instead.
            useController = false
        }
    }

    /**
     * Detaches the reused view from its old parent first; otherwise the base's addView would
     * throw, because a view may have only one parent.
     */
    override fun getPlayerView(): View = coreView.also { (it.parent as? ViewGroup)?.removeView(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.addToDisposeBag(disposeBag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base onViewStateRestored reads binding.model, and it runs after this, so the model
        // must be set here.
        binding.model = viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base has left fullscreen; player is still null if no view was ever built.
        player?.release()
    }

    override fun showControls() {
        // Controls open only while the video is not frozen.
        if (!viewModel.isBusy.getBooleanValue()) {
            viewModel.isInteractive.set(true)
        }
    }

    override fun dismissControls() {
        viewModel.isInteractive.set(false)
    }

    // Nothing is stored in the demo.
    override fun hideControls() = Unit

    override fun onZoomChanged(position: Int) = Unit

    override fun onStreamError() = Unit

    override fun toggleAudio() {
        // Flips isLiveActive, which onBackRequested checks to decide whether to ask before
        // closing.
        viewModel.isLiveActive.setBooleanValue(!viewModel.isLiveActive.getBooleanValue())
    }

    // Freezes or resumes the demo video, as the live screen freezes or resumes its frame.
    override fun togglePlayback() {
        // Reads isBusy before it is flipped: when not frozen, playWhenReady becomes false and the
        // video pauses, then isBusy turns true; the next call resumes playback and clears it.
        player?.playWhenReady = viewModel.isBusy.getBooleanValue()
        viewModel.isBusy.set(!viewModel.isBusy.getBooleanValue())
    }

    override fun onBackRequested() {
        // While isLiveActive is set, a question is asked instead of closing at once.
        if (viewModel.isLiveActive.getBooleanValue()) {
            navigator.showQuestionDialog()
        } else {
            navigator.navigateClose {}
        }
    }

    override fun onReload() {
        // Runs the view model's play command with Unit as its argument.
        viewModel.playCommand.execute(Unit)
    }

    override fun onConfirmed(requestCode: Long) {
        // For code 111 the flag is cleared first, then the screen closes; any other code goes to
        // the base handler.
        if (requestCode == 111L) {
            viewModel.isLiveActive.setBooleanValue(false)
            navigator.navigateClose {}
        } else {
            super.onConfirmed(requestCode)
        }
    }

    override fun onInfoDismissed(requestCode: Long) {
        // Only code 222 closes the screen; any other dismissed info is ignored.
        if (requestCode == 222L) {
            navigator.navigateClose {}
        }
    }
}
