/*
 * Runs a livestream screen that plays video through a VLC layout, starts and stops recording and
 * takes snapshots through CPLivestreamManager, and shows view-model state in a data-bound layout.
 * onCreate registers observers on the view model's zoom settings, stream-ready flag and
 * save-command results. It then builds the manager, initializes VLC and runs the initialize
 * command with any "data" argument. onStart attaches the layout and starts playback once the
 * repository's connection-flag update finishes, whether it succeeds or fails. onStop stops
 * playback and detaches the views, and onDestroy releases the manager. Several exit paths close
 * the screen through the navigator and track the connection duration.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.lifestream

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.managers.CPLivestreamManager
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomMode
import de.melledor.spo.hunting.connectivity.models.singapur.domain.LivestreamStateModel
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.livestream.ICPDelhiLivestreamNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.livestream.CPDelhiLivestreamViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiLivestreamBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.DelhiTrackingWithParamEvent
import de.melledor.spo.hunting.shared.extensions.childViews
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeField
import de.melledor.spo.hunting.shared.extensions.setLabelAndIcon
import de.melledor.spo.hunting.shared.extensions.showToast
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import de.melledor.spo.hunting.shared.helpers.ZoomModeHelper

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File

import javax.inject.Inject

import kotlin.math.roundToInt

import org.joda.time.DateTime
import org.joda.time.Seconds
import org.videolan.libvlc.util.VLCVideoLayout

class CPDelhiLivestreamFragment : CPDelhiLivestreamBaseFragment() {

    /**
     * Not injected: it is only assigned in onCreate, so any override that reaches it before
     * onCreate would throw UninitializedPropertyAccessException.
     */
    lateinit var livestreamManager: CPLivestreamManager

    @Inject
    lateinit var viewModel: CPDelhiLivestreamViewModel

    @Inject
    lateinit var navigator: ICPDelhiLivestreamNavigator

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    /**
     * Lazy so that requireContext is called only once the fragment is attached; the same layout
     * instance is returned by getPlayerView and reattached on every onStart.
     */
    private val coreView by lazy { VLCVideoLayout(requireContext()) }

    override fun dismissControls() {
        viewModel.isInteractive.set(false)
    }

    override fun showControls() {
        // While isBusy is true (togglePlayback sets it when a still frame is shown), controls stay
        // hidden.
        if (!viewModel.isBusy.getBooleanValue()) {
            viewModel.isInteractive.set(true)
        }
    }

    override fun onZoomChanged(position: Int) {
        // Falls back to FAST when the settings or their mode are null.
        val zoomMode = viewModel.zoomSettings.getFieldValue()?.zoomMode ?: DelhiZoomMode.FAST

        // Position and value are written together so the label always matches the step; if
        // zoomSettings holds null, copy is skipped and null is set back.
        viewModel.zoomSettings.set(
                viewModel.zoomSettings.get()?.copy(
                        zoomPosition = position,
                        zoomValue = ZoomModeHelper.zoomForStep(zoomMode, position)
                )
        )
    }

    override fun toggleAudio() {
        if (viewModel.isBusy.getBooleanValue()) {
            return
        }

        // An active recording is stopped. Otherwise recording starts, unless runtime permissions
        // apply and storage access is missing; in that case it only sets connecting and requests
        // permission.
        if (viewModel.isLiveActive.getBooleanValue()) {
            livestreamManager.stopRecording()
        } else {
            if (PermissionFragment.supportsRuntimePermissions() && !hasStoragePermissions()) {
                viewModel.connecting.set(true)
                requestStoragePermissions()
            } else {
                livestreamManager.startRecording()
            }
        }
    }

    override fun onStreamError() {
        // Same permission gate as toggleAudio, but it marks zoomRequested before asking, and
        // otherwise takes a snapshot.
        if (PermissionFragment.supportsRuntimePermissions() && !hasStoragePermissions()) {
            viewModel.zoomRequested.set(true)
            requestStoragePermissions()
        } else {
            livestreamManager.takeSnapshot()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.zoomSettings.observeField {
            with(binding as FragmentConnectedProductsDelhiLivestreamBinding) {

                with(zoomPartLayout) {

                    // The zoom factor is rounded before multiplying, so a factor of 2.4 gives 2 *
                    // 9 = 18.
                    stepValue = ZoomModeHelper.zoomFactor(it?.zoomMode
                            ?: DelhiZoomMode.FAST).roundToInt() * 9

                    minValue = it?.zoomPosition

                    text = "${getString(R.string.connected_products_zoom)}${getString(R.string.value_x, it?.zoomValue)}"
                }
            }
        }

        // false shows the failure alert, and true dismisses any open question dialog.
        viewModel.isStreamReady.observeBoolean {
            if (!it) {
                navigator.showFailureAlert()
            } else {
                navigator.dismissQuestionDialog()
            }
        }

        // Each saved path becomes a file Uri and is broadcast to the media scanner so the image
        // gets indexed; the broadcast and toast are skipped when the fragment has no context.
        viewModel.saveImageCommand.results.subscribe {
            val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val imageFile = File(it)
            val contentUri = Uri.fromFile(imageFile)
            scanIntent.data = contentUri
            context?.apply {
                sendBroadcast(scanIntent)
                showToast(R.string.connected_products_image_saved)
            }

        }.addToDisposeBag(disposeBag)

        viewModel.saveVideoCommand.results.subscribe {
            val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val videoFile = File(it)
            val contentUri = Uri.fromFile(videoFile)
            scanIntent.data = contentUri
            context?.apply {
                sendBroadcast(scanIntent)
                showToast(R.string.video_view_saving_video_message)
            }

            // After a save, and also after a save error below, the screen closes only when
            // viewModel.streaming is true, and the close callback records the duration.
            if (viewModel.streaming) {
                navigator.navigateClose {
                    onConnectionClose()
                }
            }

        }.addToDisposeBag(disposeBag)

        viewModel.saveVideoCommand.errors.subscribe {

            if (viewModel.streaming) {
                navigator.navigateClose {
                    onConnectionClose()
                }
            }

        }.addToDisposeBag(disposeBag)

        // Ties the view model's own disposables to this fragment's bag.
        viewModel.addToDisposeBag(disposeBag)

        // A second observer on the same field keeps the zoom-in icon label in step with the
        // current zoom value, using an empty label when there is no context.
        viewModel.zoomSettings.observeField {
            val message = context?.getString(R.string.wcs_live_view_text, it?.zoomValue)
                    ?: ""
            (binding as FragmentConnectedProductsDelhiLivestreamBinding).zoomPartLayout.zoomInIcon
                    .setLabelAndIcon(message, R.drawable.zoom_in_icon_selector)
        }

        // A new manager is made for each fragment instance from the view model and its wifi
        // manager; initVlc runs here, before onStart attaches the layout.
        livestreamManager = CPLivestreamManager(requireContext(), viewModel, viewModel.wifiManager)
        livestreamManager.initVlc()

        // The initialize command runs only when the arguments carry a LivestreamStateModel under
        // "data"; otherwise nothing is started here.
        arguments
                ?.getParcelable<LivestreamStateModel>("data")
                ?.let {
                    viewModel.initializeCommand.execute(it)
                }
    }

    override fun getPlayerView(): View {
        return coreView
    }

    override fun onStart() {
        super.onStart()

        with(livestreamManager) {
            attachVideoLayout(getPlayerView() as VLCVideoLayout)

            // Qualified so it names the fragment's viewModel inside the with block. Both the
            // success and the error handlers start playback on the main thread, so a failed flag
            // update does not block the stream.
            this@CPDelhiLivestreamFragment.viewModel.repository.updateConnectionFlag(true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        startPlayback()
                    }, {
                        startPlayback()
                    })
                    .addToDisposeBag(disposeBag)
        }
    }

    override fun onStop() {
        super.onStop()

        // Stops playback, detaches the player's views and clears the layout reference, so the next
        // onStart attaches coreView again.
        livestreamManager.stopPlayback()
        livestreamManager.mediaPlayer?.detachViews()

        livestreamManager.videoLayout = null
    }

    override fun onDestroy() {
        super.onDestroy()
        livestreamManager.release()
    }

    override fun hideControls() {
        viewModel.setZoom()
    }

    override fun onPause() {
        // The connection flag is cleared only if the stream was ready, with no result or error
        // handlers, before the superclass pauses.
        if (viewModel.isStreamReady.getBooleanValue()) {
            viewModel.repository.updateConnectionFlag(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
                    .addToDisposeBag(disposeBag)
        }
        super.onPause()
    }

    private fun onConnectionClose() {
        // duration is null when no start time was recorded, so nothing is tracked; a start 90
        // seconds ago yields the parameter "90".
        val duration = viewModel.connectionStartDateTime?.let {
            val now = DateTime.now()
            val seconds = Seconds.secondsBetween(it, now).seconds.toString()
            DelhiTrackingWithParamEvent.LivestreamDuration(seconds)
        }

        if (duration != null) {
            analyticsProvider.trackEventWithParams(duration)
        }
    }

    override fun togglePlayback() {
        // While busy, the still frame is hidden; otherwise a frame is captured and shown. In both
        // cases isBusy is flipped at the end.
        if (viewModel.isBusy.getBooleanValue()) {
            (binding as FragmentConnectedProductsDelhiLivestreamBinding).streamIconFive.visibility = View.GONE
        } else {
            var bitmap: Bitmap? = null

            // The TextureView is taken as the first non-null child of the layout's first child; if
            // the hierarchy differs, player is null and no bitmap is shown.
            val player = (livestreamManager.videoLayout?.childViews?.get(0) as? ViewGroup)
                    ?.childViews?.filterNotNull()?.firstOrNull() as? TextureView

            if (player != null) {
                // Prefer the current surface size when the player reports one
                livestreamManager.mediaPlayer?.currentVideoTrack?.let {
                    // A zero width or height is ignored, so the previously stored dimensions stay
                    // in use.
                    if (it.width != 0 && it.height != 0) {
                        livestreamManager.videoWidth = it.width
                        livestreamManager.videoHeight = it.height
                    }
                }

                if (livestreamManager.videoWidth != 0 && livestreamManager.videoHeight != 0) {
                    val w = livestreamManager.videoWidth
                    val h = livestreamManager.videoHeight

                    // The texture contents are copied into a bitmap the size of the stored video
                    // dimensions.
                    val proportionalBitmap = Bitmap.createBitmap(w, h, livestreamManager.bitmapConfig)
                    val rawBitmap = player.getBitmap(proportionalBitmap)

                    val tracW = CPLivestreamManager.valueOrDefault(livestreamManager.videoWidth, livestreamManager.mediaPlayer?.currentVideoTrack?.width)
                    val tracH = CPLivestreamManager.valueOrDefault(livestreamManager.videoHeight, livestreamManager.mediaPlayer?.currentVideoTrack?.height)

                    // calculatedHeight is used as the crop width, centred by calculatedX. With
                    // w=1920, h=1080, tracW=1440 and tracH=1080: 1080*1440/1080 = 1440 and
                    // (1920-1440)/2 = 240, giving a 1440-wide centre crop. Integer division
                    // truncates.
                    val calculatedHeight = h * tracW / tracH
                    val calculatedX = (livestreamManager.videoWidth - calculatedHeight) / 2

                    // If the crop rectangle falls outside the raw bitmap, createBitmap throws, and
                    // the uncropped frame is shown instead.
                    try {
                        bitmap = Bitmap.createBitmap(rawBitmap, calculatedX, 0, calculatedHeight, h)
                        bitmap = Bitmap.createScaledBitmap(bitmap, tracW, tracH, false)
                    } catch (e: Exception) {
                        bitmap = rawBitmap
                    }
                } else {
                    // Without known dimensions the manager shows an error and no still appears,
                    // but isBusy is still toggled below.
                    livestreamManager.showError()
                }
            }

            if (bitmap != null) {
                (binding as FragmentConnectedProductsDelhiLivestreamBinding).streamIconFive.setImageBitmap(bitmap)
                (binding as FragmentConnectedProductsDelhiLivestreamBinding).streamIconFive.visibility = View.VISIBLE
            }
        }
        // Flips the flag whichever branch ran, so successive calls alternate between showing and
        // hiding the still.
        viewModel.isBusy.set(!viewModel.isBusy.getBooleanValue())
    }

    override fun onConfirmed(requestCode: Long) {
        // Request 111 stops recording only when not busy and live; it then always clears
        // isLiveActive, shows a toast and closes the screen.
        if (requestCode == 111L) {
            if (!viewModel.isBusy.getBooleanValue() && viewModel.isLiveActive.getBooleanValue()) {
                livestreamManager.stopRecording()
            }
            viewModel.isLiveActive.setBooleanValue(false)
            Toast.makeText(context, R.string.video_view_saving_video_message, Toast.LENGTH_LONG).show()

            navigator.navigateClose {
                onConnectionClose()
            }
        }
    }

    override fun onBackRequested() {
        // While live, a question dialog is shown instead of closing; otherwise the screen closes
        // and the duration is tracked.
        if (viewModel.isLiveActive.getBooleanValue()) {
            navigator.showQuestionDialog()
        } else {
            navigator.navigateClose {
                onConnectionClose()
            }
        }

    }

    override fun onReload() {
        viewModel.playCommand.execute(Unit)
    }

    override fun onInfoDismissed(requestCode: Long) {
        // Only request 222 closes the screen; other codes are ignored.
        if (requestCode == 222L) {
            navigator.navigateClose {
                onConnectionClose()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentConnectedProductsDelhiLivestreamBinding).apply {

            model = viewModel

            // Permission is requested as soon as the view exists, without setting connecting or
            // zoomRequested as the other request paths do.
            if (PermissionFragment.supportsRuntimePermissions() && !hasStoragePermissions()) {
                requestStoragePermissions()
            }
        }
    }

    companion object
}
