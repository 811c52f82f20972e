/*
 * Demo variant of the livestream screen: it loops a video bundled as a raw resource instead of
 * showing a live feed. The live, busy and help state lives in CPSingapurLivestreamDemoViewModel,
 * which the layout binds to. The player is built lazily when the base class first reads playerView
 * in onCreateView, and it is released in onDestroy. Dialog results come back through onConfirmed
 * and onInfoDismissed, keyed by id, and navigation goes through the injected navigator.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.singapur.livestream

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
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.livestream.ICPSingapurLivestreamFragmentNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPSingapurLivestreamDemoViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.triggerCommand
import javax.inject.Inject

class CPSingapurLivestreamDemoFragment : CPSingapurLivestreamBaseFragment()
{
    companion object;

    @Inject
    lateinit var viewModel: CPSingapurLivestreamDemoViewModel

    @Inject
    lateinit var navigator: ICPSingapurLivestreamFragmentNavigator

    // Plays the bundled demo video in an endless loop
    override val playerView: View by lazy {
        // This block assigns exoPlayer as a side effect, and the PlayerView below reads that
        // field, so it must run first.
        val fragment = this@CPSingapurLivestreamDemoFragment
        exoPlayer = fragment.run {
            val trackSelector = DefaultTrackSelector(AdaptiveTrackSelection.Factory())
            SimpleExoPlayer.Builder(requireContext()).setTrackSelector(trackSelector).build()
        }
        PlayerView(fragment.requireContext(), null)
            .apply {
                player = exoPlayer
                useController = false
                exoPlayer?.run {
                    val rawResourcePath = fragment.run {
                        RawResourceDataSource.buildRawResourceUri(R.raw.singapur_demo_livestream_video)
                    }
                    val dataSpec = DataSpec(rawResourcePath)
                    val resourceDataSource = RawResourceDataSource(fragment.requireContext())
                    // The data source is opened only to resolve the resource's uri and is closed
                    // right after. If that uri is null, Uri.EMPTY is used instead.
                    resourceDataSource.open(dataSpec)
                    val videoUri = resourceDataSource.uri ?: Uri.EMPTY
                    resourceDataSource.close()
                    val dataSourceFactory = RawResourceSourceFactory(resourceDataSource, 5)
                    val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(videoUri))
                    // LoopingMediaSource restarts the clip whenever it ends, and playWhenReady
                    // starts playback once preparation allows it.
                    val loopingMediaSource = LoopingMediaSource(videoSource)
                    setMediaSource(loopingMediaSource)
                    prepare()
                }
                exoPlayer?.playWhenReady = true
            }
    }

    /**
     * Non-null only between the first read of playerView and onDestroy, so every use goes through
     * a safe call.
     */
    var exoPlayer: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        viewModel.addToDisposeBag(disposeBag)
    }

    override fun onDestroy()
    {
        // The player is released before super.onDestroy and then cleared. After that, toggleMute
        // still flips isBusy but no longer touches a player.
        exoPlayer?.release()
        exoPlayer = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        // The view model is bound before super.onViewCreated wires the listeners. The help
        // command, the same one showHelp uses, fires once each time the view is created.
        binding.setViewModel(viewModel)
        triggerCommand(viewModel.rxToggleHelpBottomSheetState)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onExit()
    {
        navigator.showDemoNotice()
    }

    /**
     * The zoom-in button's listener (index 7) lands here and does nothing in the demo.
     */
    override fun onPlayerTapped()
    {
    }

    /**
     * The zoom-out button's listener (index 6) lands here and does nothing in the demo.
     */
    override fun onOverlayTapped()
    {
    }

    override fun onTabSelected(index: Int)
    {
    }

    override fun onBackTapped()
    {
        navigator.showDemoNotice()
    }

    override fun handleBack()
    {
        // While the demo stream is live, back asks for confirmation; otherwise the screen closes
        // at once.
        if (viewModel.isLiveActive.getBooleanValue())
            navigator.showQuestionDialog()
        else
            navigator.navigateClose()
    }

    override fun showHelp()
    {
        triggerCommand(viewModel.rxToggleHelpBottomSheetState)
    }

    override fun toggleStream()
    {
        // The toast appears only on a change from true to false; a change from false to true is
        // silent.
        viewModel.isLiveActive.setBooleanValue(viewModel.isLiveActive.getBooleanValue().not())
        if (!viewModel.isLiveActive.getBooleanValue())
        {
            Toast.makeText(context, R.string.connected_products_singapur_livestream_stop_text, Toast.LENGTH_LONG).show()
        }
    }

    override fun toggleMute()
    {
        // playWhenReady takes the flag's value before it is flipped. With isBusy false, playback
        // pauses and isBusy becomes true; the next call resumes playback and sets it back to
        // false.
        exoPlayer?.playWhenReady = viewModel.isBusy.getBooleanValue()
        viewModel.isBusy.set(viewModel.isBusy.getBooleanValue().not())
    }

    override fun showStreamError()
    {
        Toast.makeText(context, R.string.connected_products_singapur_livestream_streamerror_text, Toast.LENGTH_LONG).show()
    }

    override fun onInfoDismissed(id: Long)
    {
        // Only id 222 closes the screen; any other id is ignored.
        if (id == 222L)
        {
            navigator.navigateClose()
        }
    }

    override fun onConfirmed(id: Long)
    {
        // Id 111 is the only confirmation handled: it ends the live state, shows the stop toast
        // and closes the screen.
        if (id == 111L)
        {
            viewModel.isLiveActive.setBooleanValue(false)
            Toast.makeText(context, R.string.connected_products_singapur_livestream_stop_text, Toast.LENGTH_LONG).show()
            navigator.navigateClose()
        }
    }
}
