/*
 * Plays one gallery item's video in an ExoPlayer PlayerView with the built-in controller.
 * newInstance stores the model as JSON in the arguments, and onAttach injects previewDirectory
 * before the view exists. onViewCreated builds a fresh player, attaches it to the view and
 * listener, decodes the model, picks a media source from the item's source, and prepares it. The
 * lifecycle methods pause on onPause and release on onDestroy, and the listener rewinds to the
 * start when playback ends.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shared.gallery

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
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsGalleryVideoPlayerBinding
import de.melledor.spo.hunting.shared.dagger.modules.PreviewDirectory
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import java.io.File

import javax.inject.Inject

import timber.log.Timber

class CPGalleryPreviewVideoFragment : BaseFragment<FragmentConnectedProductsGalleryVideoPlayerBinding>() {
    companion object {
        const val EXTRA_VIDEO_MODEL_KEY = "huntingapp:gallery_video_player_model_video"

        fun newInstance(videoItem: ICPGalleryItemModel): CPGalleryPreviewVideoFragment {
            return CPGalleryPreviewVideoFragment().apply {
                // Same argument scheme as the image preview, under a different key.
                arguments = (arguments ?: Bundle()).apply {
                    putString(EXTRA_VIDEO_MODEL_KEY, GsonFactory.gson.toJson(videoItem, ICPGalleryItemModel::class.java))
                }
            }
        }
    }

    /**
     * Injected in onAttach, and only read for Product items, which resolve their file name against
     * this directory.
     */
    @PreviewDirectory
    @Inject
    lateinit var previewDirectory: File

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_gallery_video_player

    /**
     * Created anew in every onViewCreated and released in onDestroy. It stays null until the first
     * view is created.
     */
    private var player: SimpleExoPlayer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the view is recreated while this fragment instance lives on, the previous player is
        // still held here, so it is released before being replaced.
        player?.release()
        player = SimpleExoPlayer.Builder(requireContext())
            .setTrackSelector(DefaultTrackSelector(requireContext(), AdaptiveTrackSelection.Factory()))
            .build()
        binding.playerView.player = player
        binding.playerView.useController = true
        // playerListener is a property initialiser, so it is already set during construction even
        // though it is declared further down.
        player?.addListener(playerListener)

        val itemModel = try {
            GsonFactory.gson.fromJson(
                arguments?.getString(EXTRA_VIDEO_MODEL_KEY),
                ICPGalleryItemModel::class.java
            )
        } catch (ex: Exception) {
            null
        }

        // When decoding fails or the argument is missing, the player stays attached to the view
        // but has no media prepared.
        itemModel ?: return

        val mediaSource: ProgressiveMediaSource = when (itemModel.source) {
            GalleryItemSource.LocalDemo -> {
                // For LocalDemo items, file must hold a numeric raw resource id as text, because
                // toInt converts it to that id.
                val mediaSourceUri = RawResourceDataSource.buildRawResourceUri(itemModel.file.toInt())
                val dataSpec = DataSpec(mediaSourceUri)
                // The data source is opened here to obtain its uri. The factory lambda then
                // returns this same opened instance on every request.
                val factory = RawResourceDataSource(requireContext()).apply { open(dataSpec) }
                val dataSourceFactory = DataSource.Factory { factory }
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(factory.uri ?: Uri.EMPTY))
            }
            GalleryItemSource.Product -> {
                // Falls back to an empty app name for the user agent when the application is not a
                // GlobalApplication.
                val appName = (requireActivity().application as? GlobalApplication)?.getAppName() ?: ""
                ProgressiveMediaSource.Factory(
                    DefaultDataSourceFactory(
                        requireContext(),
                        Util.getUserAgent(requireContext(), appName),
                        null
                    )
                ).createMediaSource(MediaItem.fromUri(Uri.fromFile(previewDirectory.resolve(itemModel.name))))
            }
            else -> {
                val appName = (requireActivity().application as? GlobalApplication)?.getAppName() ?: ""
                // A non-empty file is treated as a remote URL and fetched over HTTP. Otherwise the
                // video is read from an external files folder named after productName, with each
                // '/' replaced by '_' so it stays one folder name, for example "A/B" becomes
                // "A_B".
                val (imageUri, factory) = if (itemModel.file.isNotEmpty()) {
                    val imageUri = Uri.parse(itemModel.file)
                    val factory = DefaultHttpDataSourceFactory(
                        Util.getUserAgent(
                            requireContext(),
                            appName
                        )
                    )
                    imageUri to factory
                } else {
                    val folderName = itemModel.productName?.replace('/', '_')
                    val directory = FileUtils.getExternalFilesDir(folderName, context)
                    val imageUri = Uri.fromFile(File(directory, itemModel.name))
                    val factory = DefaultDataSourceFactory(
                        requireContext(),
                        Util.getUserAgent(requireContext(), appName),
                        null
                    )
                    imageUri to factory
                }

                ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(imageUri))
            }
        }

        // playWhenReady is not set here, so playback waits until the user starts it from the
        // controller.
        player?.prepare(mediaSource)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Released in onDestroy rather than onDestroyView, so the player outlives a destroyed view
     * until the next onViewCreated or this call.
     */
    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops playback without releasing the player, so the position is kept for when the
        // fragment resumes.
        player?.playWhenReady = false
    }

    private val playerListener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Rewind to the start and pause once playback has ended
            if (playbackState == Player.STATE_ENDED) {
                // Seeks to position 0 of the current window and then clears playWhenReady, so the
                // view shows the first frame paused.
                player?.let { it.seekTo(it.currentWindowIndex, 0L) }
                player?.playWhenReady = false
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            // Errors are only logged. The player is left in its error state and is not retried.
            Timber.e("Player error: $error")
        }
    }
}
