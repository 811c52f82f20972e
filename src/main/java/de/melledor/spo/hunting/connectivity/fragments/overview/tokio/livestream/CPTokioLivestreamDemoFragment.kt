/*
 * Plays a bundled raw video on endless loop in place of a real livestream and maps the livestream
 * controls onto view model flags and navigator calls. The player is created lazily when coreView
 * is first used and released in onDestroy. Stopping while live asks for confirmation through a
 * dialog, and a confirmed id of 111 clears the live flag and closes the screen. The help bottom
 * sheet is toggled once when the view is created and again on each error.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.livestream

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
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.livestream.ICPTokioLivestreamFragmentNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.livestream.CPTokioLivestreamDemoViewModel
import de.melledor.spo.hunting.core.extensions.booleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.execute

import javax.inject.Inject

class CPTokioLivestreamDemoFragment : CPTokioLivestreamBaseFragment() {

    companion object {
    }

    @Inject
    lateinit var viewModel: CPTokioLivestreamDemoViewModel

    @Inject
    lateinit var navigator: ICPTokioLivestreamFragmentNavigator

    /**
     * Null until coreView is first built and again after onDestroy, which is why every use goes
     * through a safe call.
     */
    var player: SimpleExoPlayer? = null

    override val coreView: View by lazy {
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(requireContext(), trackSelectionFactory)
        player = SimpleExoPlayer.Builder(requireContext()).setTrackSelector(trackSelector).build()

        PlayerView(requireContext(), null).also {
            it.player = player
            it.useController = false

            // The data source is opened before its uri is read, and the media item falls back to
            // Uri.EMPTY if that uri is null; LoopingMediaSource repeats the clip without end.
            player?.let { exoPlayer ->
                // raw resource holding the demo livestream video
                val dataSource = RawResourceDataSource(requireContext()).also { dataSource ->
                    dataSource.open(DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.tokio_demo_livestream_video)))
                }
                RawResourceSourceFactory(dataSource, 6).let { factory ->
                    LoopingMediaSource(
                        ProgressiveMediaSource.Factory(factory)
                            .createMediaSource(MediaItem.fromUri(dataSource.uri ?: Uri.EMPTY))
                    )
                }.also { media -> exoPlayer.prepare(media) }
            }

            // Playback begins as soon as the player has prepared the media, with no user action
            // needed.
            player?.playWhenReady = true
        }
    }

    override fun startLivestream() {
        // Toggles the live flag, so the toast shows only on the true-to-false change: false
        // becomes true silently, while true becomes false with the closed message.
        viewModel.isLiveActive.setBooleanValue(!viewModel.isLiveActive.booleanValue)

        if (!viewModel.isLiveActive.booleanValue)
            Toast.makeText(context, R.string.cpt_livestream_closed, Toast.LENGTH_LONG).show()
    }

    override fun stopLivestream() {
        val isLiveStream = viewModel.isLiveActive.booleanValue
        // While live, closing waits for the question dialog, whose confirmation comes back through
        // onConfirmed; otherwise the screen closes at once.
        if (isLiveStream) {
            navigator.showQuestionDialog()
        } else {
            navigator.navigateClose()
        }
    }

    override fun pauseLivestream() {
        // Playback is set from the old isBusy before it is flipped, so isBusy true means paused:
        // from false, playback halts and isBusy turns true, and the next call resumes it.
        player?.playWhenReady = viewModel.isBusy.booleanValue
        viewModel.isBusy.set(!viewModel.isBusy.booleanValue)
    }

    override fun resumeLivestream() {
        Toast.makeText(context, R.string.cpt_livestream_resumed, Toast.LENGTH_LONG).show()
    }

    override fun onLivestreamError() {
        viewModel.rxToggleHelpBottomSheetState.execute(Unit)
    }

    override fun onConfirmed(id: Long) {
        when (id) {
            // Only id 111 is acted on; any other confirmed id is ignored.
            111L -> {
                viewModel.isLiveActive.setBooleanValue(false)
                Toast.makeText(context, R.string.cpt_livestream_closed, Toast.LENGTH_LONG).show()
                navigator.navigateClose()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is bound before super.onViewCreated, so the layout's bindings already
        // have it.
        binding.livestreamViewModel = viewModel

        viewModel.rxToggleHelpBottomSheetState.execute(Unit)

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ties the view model's disposables to the fragment's disposeBag from the first onCreate.
        viewModel.addToDisposeBag(disposeBag)
    }

    override fun onDestroy() {
        // The player is freed and cleared before super.onDestroy restores the window flags, so no
        // later safe call reaches a released player.
        player?.release()
        player = null
        super.onDestroy()
    }
}
