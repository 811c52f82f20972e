/*
 * Plays one diary video with ExoPlayer. The video model is read as JSON from the ".data" argument.
 * It plays the cached local file from ImageProvider if it exists, otherwise the model's remote
 * content link. If neither is present it only shows an error toast. onCreateView builds the player
 * and attaches it to the view and a state listener, and onDestroy releases it. The listener
 * changes what end of playback does: the first end pauses, a later end report arms a replay, and
 * the next one seeks back to the start.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentDiaryVideoPlayerBinding
import de.melledor.spo.hunting.diary.models.DiaryImageModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.providers.ImageProvider

class DiaryVideoPlayerFragment : BaseFragment<FragmentDiaryVideoPlayerBinding>() {

    companion object {}

    override fun getLayoutResId(): Int = R.layout.fragment_diary_video_player

    /**
     * Holds the player created in onCreateView. Any earlier instance is released there before a
     * new one replaces it.
     */
    private var player: SimpleExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        val bandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        player?.release()
        player = SimpleExoPlayer.Builder(requireContext()).setTrackSelector(trackSelector).build()
        binding.playerView.player = player
        player?.addListener(playerListener)

        // If the application is not a GlobalApplication, an empty name goes into the user agent.
        val appName = (requireActivity().application as? GlobalApplication)?.getAppName() ?: ""
        val dataSourceFactory = DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), appName), bandwidthMeter)

        val extractorsFactory = DefaultExtractorsFactory()

        // Checks the local cache file first. The remote link is used only when no existing local
        // file is found.
        var uriLocal: Uri? = ImageProvider.getImageFile(context, diaryImage?.imageId)?.takeIf { it.exists() }?.let { Uri.fromFile(it) }
        val uriRemote: Uri? = diaryImage?.links?.content?.let { Uri.parse(it) }

        if (uriLocal == null && uriRemote == null) {
            context?.let { Toast.makeText(it, R.string.diary_video_error, Toast.LENGTH_SHORT).show() }
        } else {
            // At this point uriRemote is non-null, so parsing the same content link again gives
            // the remote address, and the non-null assertion below holds.
            if (uriLocal == null) uriLocal = Uri.parse(diaryImage?.links?.content)
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(uriLocal!!))
            player?.prepare(mediaSource)
        }

        return view
    }

    /**
     * ended records that playback reached the end once. replayPending records that a further end
     * report came in after that.
     */
    private var ended = false
    private var replayPending = false

    private val playerListener = object : Player.EventListener {
        // Only STATE_ENDED is handled. First report: ended becomes true and playback is paused.
        // Second report: replayPending is set. Third report: seek to position 0 of the current
        // window, and both flags are cleared.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_ENDED -> {
                    if (ended) {
                        if (replayPending) {
                            player?.seekTo(player?.currentWindowIndex ?: 0, 0L)
                            ended = false
                            replayPending = false
                        } else {
                            replayPending = true
                        }
                    } else {
                        ended = true
                        player?.playWhenReady = false
                    }
                }
            }
        }
    }

    // Invalid JSON yields no model
    val diaryImage: DiaryImageModel?
        get() = arguments?.getString(".data")?.let {
            try {
                GsonFactory.gson.fromJson(it, DiaryImageModel::class.java)
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Releases the player created in onCreateView, freeing its decoders and resources.
     */
    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }

}
