/*
 * Demo version of the livestream screen that loops a bundled video instead of a device feed.
 * Play/pause and live on/off state are kept in the injected view model, and navigation goes
 * through the injected navigator. The player is created lazily when the base class first reads
 * coreView during onCreateView, and it is released in onDestroy. The zoom hooks do nothing,
 * rotation shows a not-available toast, and next and retry both show the demo notice. Leaving
 * while isLiveActive is true goes through the navigator's question dialog instead of closing
 * directly.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4.livestream

import android.net.Uri
import android.os.Bundle
import android.view.View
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
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.livestream.ICPDti4LivestreamFragmentNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.livestream.CPDti4LivestreamDemoViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.executeCommand
import javax.inject.Inject

class CPDti4LivestreamDemoFragment : CPDti4LivestreamBaseFragment() {

    @Inject lateinit var viewModel: CPDti4LivestreamDemoViewModel

    @Inject lateinit var navigator: ICPDti4LivestreamFragmentNavigator

    /**
     * Assigns the player field as a side effect and returns a PlayerView with its built-in
     * controls turned off, so that only the layout's own buttons control playback.
     */
    override val coreView: View by lazy {
        val adaptiveTrackSelection = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(adaptiveTrackSelection)

        player = SimpleExoPlayer.Builder(requireContext()).setTrackSelector(trackSelector).build()

        val playerView = PlayerView(requireContext(), null)
        playerView.setPlayer(player)
        playerView.useController = false

        player?.let {
            val dataSpec = DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.tour_demo_livestream_video))

            val rawResourceDataSource = RawResourceDataSource(requireContext())
            // The data source is opened so that its uri is filled in. The uri is read into the
            // MediaItem before close, with Uri.EMPTY used if it is null.
            rawResourceDataSource.open(dataSpec)

            val dataSourceFactory = RawResourceSourceFactory(rawResourceDataSource, 1)

            val mediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory)

            // LoopingMediaSource repeats the clip without end, so the demo never reaches an ended
            // playback state.
            val mediaSource = LoopingMediaSource(mediaSourceFactory.createMediaSource(MediaItem.fromUri(rawResourceDataSource.uri ?: Uri.EMPTY)))
            rawResourceDataSource.close()

            it.prepare(mediaSource)
        }

        // Playback starts as soon as the prepared media is ready, with no user action needed.
        player?.playWhenReady = true

        playerView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.addToDisposeBag(disposeBag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is bound and the help sheet toggled before super attaches the click
        // listeners, so the help sheet state changes once each time the view is created.
        binding.viewModel = viewModel
        viewModel.rxToggleHelpBottomSheetState.executeCommand()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onRotateLeftRequested() {
        Toast.makeText(context, R.string.connected_products_dti_livestream_not_available_label, Toast.LENGTH_LONG).show()
    }

    override fun onAudioRequested() {
        // isBusy is true while the video is paused. playWhenReady takes the old isBusy value, and
        // then isBusy is inverted. Starting from false (playing), a tap pauses the video and sets
        // isBusy to true; the next tap resumes it.
        player?.playWhenReady = viewModel.isBusy.getBooleanValue()
        viewModel.isBusy.set(!viewModel.isBusy.getBooleanValue())
    }

    override fun onZoomOutRequested() = Unit

    override fun onZoomInRequested() = Unit

    override fun onZoomDragged(dragProgress: Int) = Unit

    override fun onLivestreamToggleRequested() {
        // Flips the live flag. The stopped toast appears only when this tap has just turned the
        // demo off.
        viewModel.isLiveActive.setBooleanValue(!viewModel.isLiveActive.getBooleanValue())

        if (!viewModel.isLiveActive.getBooleanValue()) {
            Toast.makeText(context, R.string.connected_products_dti_livestream_demo_stopped_label, Toast.LENGTH_LONG).show()
        }
    }

    override fun onNextRequested() = navigator.showDemoNotice()

    override fun onRetryRequested() = navigator.showDemoNotice()

    override fun handleBackNavigation() {
        if (viewModel.isLiveActive.getBooleanValue()) {
            navigator.showQuestionDialog()
        } else {
            navigator.navigateClose()
        }
    }

    override fun showHelp() {
        viewModel.rxToggleHelpBottomSheetState.executeCommand()
    }

    /**
     * Set only inside the coreView initializer and cleared in onDestroy, so it is null before the
     * view is first built and after destruction.
     */
    var player: SimpleExoPlayer? = null

    override fun onDestroy() {
        // Release frees the player's resources. The field is then nulled so that later player?.
        // calls do nothing.
        player?.release()
        player = null
        super.onDestroy()
    }

    override fun onConfirmed(requestCode: Long) {
        // Only request code 111 is handled: the demo is marked inactive, the stopped toast is
        // shown and the screen closes. Any other code is ignored.
        if (requestCode == 111L) {
            viewModel.isLiveActive.setBooleanValue(false)
            Toast.makeText(context, R.string.connected_products_dti_livestream_demo_stopped_label, Toast.LENGTH_LONG).show()
            navigator.navigateClose()
        }
    }

    override fun onInfoDismissed(requestCode: Long) {
        // Only a dismissal with request code 222 closes the screen; other dismissals do nothing.
        if (requestCode == REQUEST_CODE_DTI_INFO) {
            navigator.navigateClose()
        }
    }

    companion object {
        private const val REQUEST_CODE_DTI_INFO = 222L
    }
}
