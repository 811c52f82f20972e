/*
 * Shows one gallery video in an ExoPlayer view. newInstance stores the item model as JSON in the
 * fragment arguments. onViewCreated builds a player, binds it to the view, reads the model back
 * and picks a media source from the item's source: a raw resource, a file in the preview
 * directory, a remote link or a file in a per-product folder. The listener rewinds and pauses at
 * the end and logs errors. onPause stops playback and onDestroy releases the player.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util
import com.kbeanie.multipicker.utils.FileUtils
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.lifestream.RawResourceSourceFactory
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsGalleryVideoPlayerBinding
import de.melledor.spo.hunting.shared.dagger.modules.PreviewDirectory
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class CPSentosaGalleryPreviewVideoFragment :
    BaseFragment<FragmentConnectedProductsGalleryVideoPlayerBinding>() {

    /**
     * Injected in onAttach and read only when the item's source is Product.
     */
    @Inject
    @PreviewDirectory
    lateinit var previewDirectory: File

    /**
     * Built anew on each onViewCreated and released in onDestroy; null until the first view
     * exists.
     */
    private var player: SimpleExoPlayer? = null

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_gallery_video_player

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        // A player left from an earlier view of this fragment is released before a new one
        // replaces it, so two players never hold decoders at once.
        player?.release()
        player = SimpleExoPlayer.Builder(requireContext()).setTrackSelector(trackSelector).build()

        binding.playerView.player = player
        binding.playerView.useController = true

        player?.addListener(playerListener)

        // A missing argument or JSON that fails to parse yields null, and then no media is
        // prepared and the view shows an empty player.
        val videoItem = arguments?.getString(KEY_GALLERY_VIDEO_MODEL)?.let {
            try {
                GsonFactory.gson.fromJson(
                    it,
                    ICPSentosaGalleryItemModel::class.java
                )
            } catch (error: Exception) {
                null
            }
        }

        if (videoItem != null) {
            val mediaSource = when (videoItem.source) {
                GalleryItemSource.LocalDemo -> {
                    // For demo items filePath holds a raw resource id as a decimal string, for
                    // example "2131820545"; toInt throws if it is not numeric, and that exception
                    // is not caught here.
                    val rawResourceDataSource = RawResourceDataSource(requireContext())
                    rawResourceDataSource.open(
                        DataSpec(
                            RawResourceDataSource.buildRawResourceUri(
                                videoItem.filePath.toInt()
                            )
                        )
                    )
                    // The source is opened only to resolve the resource URI, which is read before
                    // close; Uri.EMPTY is the fallback if none was resolved.
                    val rawUri = rawResourceDataSource.uri ?: Uri.EMPTY
                    rawResourceDataSource.close()
                    ProgressiveMediaSource.Factory(
                        RawResourceSourceFactory(
                            rawResourceDataSource,
                            2
                        )
                    ).createMediaSource(MediaItem.fromUri(rawUri))
                }
                GalleryItemSource.Product -> {
                    val appName =
                        (requireActivity().application as? GlobalApplication)?.getAppName() ?: ""

                    // The local file is named by the item's name inside the injected preview
                    // directory.
                    ProgressiveMediaSource.Factory(
                        DefaultDataSourceFactory(
                            requireContext(),
                            Util.getUserAgent(requireContext(), appName),
                            null
                        )
                    ).createMediaSource(Uri.fromFile(previewDirectory.resolve(videoItem.name)))
                }
                else -> {
                    // If the application is not a GlobalApplication, the user agent is built from
                    // an empty app name.
                    val appName =
                        (requireActivity().application as? GlobalApplication)?.getAppName() ?: ""

                    var dataSourceFactory: DataSource.Factory
                    var uri: Uri
                    // A non-empty file path is a remote link, otherwise the video lies in the product folder
                    if (videoItem.filePath.isNotEmpty()) {
                        uri = Uri.parse(videoItem.filePath)
                        dataSourceFactory = DefaultHttpDataSourceFactory(Util.getUserAgent(requireContext(), appName))
                    } else {
                        // Slashes in the product name become underscores so it forms one folder
                        // name, for example "A/B" gives "A_B".
                        val folder = FileUtils.getExternalFilesDir(videoItem.productName?.replace('/', '_'), context)
                        uri = Uri.fromFile(File(folder, videoItem.name))
                        dataSourceFactory = DefaultDataSourceFactory(
                            requireContext(),
                            Util.getUserAgent(requireContext(), appName),
                            null
                        )
                    }


                    ProgressiveMediaSource.Factory(
                        dataSourceFactory
                    ).createMediaSource(uri)
                }
            }

            // playWhenReady is not set here, so the player stays paused until the user starts it
            // with the controller.
            player?.prepare(mediaSource)
        }

    }

    /**
     * Initialised when the fragment is constructed, so it already exists when onViewCreated
     * registers it.
     */
    private val playerListener = object : Player.EventListener {

        // Rewind and pause once playback has ended
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                // Seeks to the start of the current window; 0 is used only when the player is
                // null.
                player?.seekTo(player?.currentWindowIndex ?: 0, 0)
                player?.playWhenReady = false
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            // Errors are only logged; the player is not rebuilt or retried.
            Timber.e("Player error: $error")
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so previewDirectory is set before any later
        // lifecycle step reads it.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the current position, so playback can continue from the same point.
        player?.playWhenReady = false
    }

    companion object {
        /**
         * The same key is written by newInstance and read in onViewCreated.
         */
        private const val KEY_GALLERY_VIDEO_MODEL =
            "huntingapp:sentosa_gallery_video_player_model_video"

        fun newInstance(
            videoItem: ICPSentosaGalleryItemModel
        ): CPSentosaGalleryPreviewVideoFragment {
            return CPSentosaGalleryPreviewVideoFragment().apply {
                // Reuses any existing arguments bundle, so other entries in it are kept alongside
                // the model.
                val bundleArgs = this.arguments ?: Bundle()

                val videoModelString =
                    GsonFactory.gson.toJson(videoItem, ICPSentosaGalleryItemModel::class.java)
                bundleArgs.putString(KEY_GALLERY_VIDEO_MODEL, videoModelString)

                this.arguments = bundleArgs
            }
        }
    }
}
