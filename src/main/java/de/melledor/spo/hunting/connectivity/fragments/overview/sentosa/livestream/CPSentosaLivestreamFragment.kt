/*
 * Shows a device livestream on a TextureView and turns UI callbacks into view-model state changes
 * and connection-manager calls. The stream starts when the surface texture becomes available. The
 * connection manager returns a channel index, which is kept in the view model until stopLivestream
 * sends it back and resets it to -1. Recording and snapshots pass a storage-permission gate: if
 * permission is missing, a view-model flag remembers the request and onStoragePermissionGranted
 * replays it. Save-command results trigger media scanner broadcasts, toasts and analytics, and
 * each close path logs the session duration through onConnectionClose.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.livestream

import android.graphics.SurfaceTexture
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.Toast

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.singapur.domain.LivestreamStateModel
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.navigator.ICPSentosaLivestreamNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.livestream.CPSentosaLivestreamViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.SentosaTrackingEvent
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.extensions.toDisposable
import de.melledor.spo.hunting.shared.extensions.toObservable
import de.melledor.spo.hunting.shared.extensions.setTextAndIcon
import de.melledor.spo.hunting.shared.extensions.showToast
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import de.melledor.spo.hunting.shared.helpers.DateTimeHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.Seconds

import timber.log.Timber

class CPSentosaLivestreamFragment : CPSentosaLivestreamBaseFragment(),
        TextureView.SurfaceTextureListener, OnBackPressedListener {

    @Inject
    lateinit var navigator: ICPSentosaLivestreamNavigator

    @Inject
    lateinit var viewModel: CPSentosaLivestreamViewModel

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    /**
     * Holds the texture handed over in onSurfaceTextureAvailable; it is null before that callback
     * and again after onSurfaceTextureDestroyed.
     */
    var surfaceTexture: SurfaceTexture? = null

    /**
     * Clears isInteractive, undoing what showLivestreamSettings sets.
     */
    override fun onZoomOutClick() {
        viewModel.isInteractive.setBooleanValue(false)
    }

    /**
     * Toggles recording. Nothing happens while isBusy is true; if live is active the recording is
     * stopped, otherwise the permission check decides between starting now and starting after the
     * grant.
     */
    override fun startLivestream() {
        if (!viewModel.isBusy.getBooleanValue()) {
            if (viewModel.isLiveActive.getBooleanValue()) {
                viewModel.stopRecording()
            } else {
                // When runtime permissions apply and are missing, isBusy2 is set so that
                // onStoragePermissionGranted calls startRecording after the grant instead of
                // starting here.
                if (PermissionFragment.supportsRuntimePermissions() && !hasStoragePermissions()) {
                    viewModel.isBusy2.set(true)
                    requestStoragePermissions()
                } else {
                    // The start event carries the current date with two-digit day and month and a
                    // four-digit year.
                    val formattedDate = DateTimeHelper.formatDateTime(DateTime.now(), "dd.MM.yyyy")
                    analyticsProvider.trackEventWithParams(
                            SentosaTrackingEvent.SentosaVideoRecordingStarted(formattedDate)
                    )
                    viewModel.startRecording()
                }
            }
        }
    }

    /**
     * Maps the slider position linearly to the zoom factor, value = 1 + 0.5 × position: position 0
     * gives 1.0, 2 gives 2.0, 4 gives 3.0. If zoomSettings holds null, copy is skipped and null is
     * set again.
     */
    override fun onZoomProgressChanged(position: Int) {
        viewModel.zoomSettings.set(
                viewModel.zoomSettings.getFieldValue()?.copy(
                        zoomPosition = position,
                        zoomValue = 1 + position * 0.5f
                )
        )
    }

    /**
     * A stop is sent only while a channel is held, -1 meaning none. The index is reset only on
     * success, so after a failed stop it stays set. The subscription is tied to
     * activeStateDisposeBag.
     */
    override fun stopLivestream() {
        if (viewModel.channelIndex != -1) {
            viewModel.connectionManager.stopLivestream(viewModel.channelIndex)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        viewModel.channelIndex = -1
                    }, {
                        Timber.e(it.message)
                    })
                    .disposeWith(activeStateDisposeBag)
        }
    }

    /**
     * While live is active, the user is asked to confirm via the question dialog, handled in
     * onConfirmed. Otherwise the stream is stopped and the screen closed, with the duration logged
     * in the close callback.
     */
    fun onCloseClick() {
        if (viewModel.isLiveActive.getBooleanValue()) {
            navigator.showQuestionDialog()
        } else {
            stopLivestream()
            navigator.navigateClose {
                onConnectionClose()
            }
        }
    }

    /**
     * When not busy, the current frame is frozen by copying the TextureView bitmap into
     * closeImage, and the pause is tracked.
     */
    override fun pauseLivestream() {
        if (!viewModel.isBusy.getBooleanValue()) {
            binding.videoView.bitmap?.let {
                binding.closeImage.setImageBitmap(it)
            }
            analyticsProvider.trackEvent(SentosaTrackingEvent.SentosaLivestreamPause)
        }
        // isBusy is flipped on every call: the first call sets it true, and the next clears it
        // without copying a frame or tracking.
        viewModel.isBusy.setBooleanValue(!viewModel.isBusy.getBooleanValue())
    }

    /**
     * Snapshot path. With permission missing, isRecordingRequested is set so that the grant
     * callback takes the snapshot.
     */
    override fun resumeLivestream() {
        if (PermissionFragment.supportsRuntimePermissions() && !hasStoragePermissions()) {
            viewModel.isRecordingRequested.set(true)
            requestStoragePermissions()
        } else {
            viewModel.takeSnapshot()
        }
    }

    /**
     * On a stream error the view model's playCommand is executed again.
     */
    override fun onLivestreamError() {
        viewModel.playCommand.execute(Unit)
    }

    override fun showLivestreamSettings() {
        if (!viewModel.isBusy.getBooleanValue()) {
            viewModel.isInteractive.setBooleanValue(true)
        }
    }

    /**
     * Only DIALOG_DISCONNECT_ID is handled; other IDs are ignored. Recording is stopped before the
     * stream, live is marked inactive, the captured-video toast is shown and the screen closes.
     */
    override fun onConfirmed(dialogId: Long) {
        when (dialogId) {
            DIALOG_DISCONNECT_ID -> {
                // disconnect video stream
                if (viewModel.isLiveActive.getBooleanValue()) {
                    // if live is active -> stop the live
                    viewModel.stopRecording()
                }
                stopLivestream()
                viewModel.isLiveActive.setBooleanValue(false)
                Toast.makeText(
                        context, R.string.sentosa_livestream_video_captured,
                        Toast.LENGTH_LONG
                ).show()
                navigator.navigateClose {
                    onConnectionClose()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ties the view model's lifetime to this fragment's disposeBag.
        viewModel.disposeWith(disposeBag)
        // The initial state comes from the arguments under the "data" key; without it,
        // initializeCommand is not executed.
        arguments?.getParcelable<LivestreamStateModel>(PROPERTY_LIVESTREAM_STATE)
                ?.let {
                    viewModel.initializeCommand.execute(it)
                }
    }

    /**
     * Makes the stream visible, marks live inactive and wraps the texture in a new Surface for
     * startLivestream. The emitted channel index is stored for stopLivestream; until that
     * emission, channelIndex keeps its previous value.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        surfaceTexture = surface
        viewModel.isStreamVisible.setBooleanValue(true)
        viewModel.isLiveActive.setBooleanValue(false)
        surfaceTexture?.let {
            viewModel.connectionManager.startLivestream(Surface(it))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        viewModel.channelIndex = it
                    }, {
                        Timber.e(it.message)
                    })
                    .disposeWith(activeStateDisposeBag)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        // ignored
    }

    /**
     * The stream is stopped and returning true lets TextureView release the SurfaceTexture. The
     * reference in surfaceTexture is cleared.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        stopLivestream()
        surfaceTexture = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // ignored
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Registering this fragment as listener makes the surface callbacks drive the stream start
        // and stop.
        binding.videoView.surfaceTextureListener = this

        // This eager request sets neither isBusy2 nor isRecordingRequested, so a grant here
        // triggers neither recording nor a snapshot.
        if (PermissionFragment.supportsRuntimePermissions() && !hasStoragePermissions()) {
            requestStoragePermissions()
        }

        // Each zoom change rewrites the fullscreen label and reconfigures the zoom control.
        viewModel.zoomSettings.observe {
            binding.fullscreenImage.setTextAndIcon(
                    context?.getString(R.string.connectedProducts_zoomTitle, it?.zoomValue) ?: "",
                    R.drawable.ic_zoom
            )
            binding.zoomPart.apply {
                stepValue = 6
                // minValue is the zoom position plus one, and null when the settings are null;
                // stepValue and maxValue are fixed.
                minValue = it?.zoomPosition?.plus(1)
                text = getString(R.string.melledor_binocularVideo_zoomLabel) +
                        getString(R.string.melledor_binocularVideo_zoomValue, it?.zoomValue)
                invalidateProgress()
                maxValue = 4
                invalidateTitle()
            }
        }
        // Each result is a file path. The media scanner broadcast registers the file with the
        // media store. The broadcast and toast are skipped when the fragment is detached, but the
        // analytics event is still tracked.
        viewModel.saveImageCommand.results
                .subscribe {
                    val intent =
                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = Uri.fromFile(File(it))

                    context?.let { context ->
                        context.sendBroadcast(intent)
                        context.showToast(
                                R.string.sentosa_livestream_image_captured
                        )
                    }
                    analyticsProvider.trackEvent(SentosaTrackingEvent.SentosaImageCaptured)
                }
                .disposeWith(disposeBag)
        // Same handling as for images, with the video toast and the recorded-video event.
        viewModel.saveVideoCommand.results
                .subscribe {
                    val intent =
                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)

                    intent.data = Uri.fromFile(File(it))
                    context?.let { context ->
                        context.sendBroadcast(intent)
                        context.showToast(
                                R.string.sentosa_livestream_video_captured
                        )
                    }
                    analyticsProvider.trackEvent(SentosaTrackingEvent.SentosaVideoRecorded)
                }
                .disposeWith(disposeBag)
        // The popup is shown only on true; dismissing it reaches onInfoDismissed with
        // DIALOG_POPUP_ID, which closes the screen.
        viewModel.isConnectionLost.toObservable()
                .subscribe {
                    if (it) {
                        navigator.showConnectionPopup()
                    }
                }
                .disposeWith(disposeBag)
    }

    override fun addVideoView() {
        // ignored
    }

    override fun onZoomInClick() {
        viewModel.setZoom()
        analyticsProvider.trackEvent(SentosaTrackingEvent.SentosaLivestreamZoom)
    }

    /**
     * Calls changeColorMode on the io scheduler and tracks the menu event. The subscription goes
     * into the view model's disposables rather than this fragment's bags.
     */
    override fun hideLivestream() {
        viewModel.connectionManager.changeColorMode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toDisposable()
                .disposeWith(viewModel.disposables)
        analyticsProvider.trackEvent(SentosaTrackingEvent.SentosaLivestreamMenu)
    }

    /**
     * Only DIALOG_POPUP_ID closes the screen; other IDs are ignored.
     */
    override fun onInfoDismissed(dialogId: Long) {
        when (dialogId) {
            DIALOG_POPUP_ID -> {
                navigator.navigateClose {
                    onConnectionClose()
                }
            }

        }
    }

    /**
     * getAndSet(false) clears each flag while reading it, so each pending action runs once per
     * request. If both flags were set, both the snapshot and the recording run.
     */
    override fun onStoragePermissionGranted() {
        if (viewModel.isRecordingRequested.getAndSet(false)) {
            viewModel.takeSnapshot()
        }
        if (viewModel.isBusy2.getAndSet(false)) {
            viewModel.startRecording()
        }
    }

    /**
     * Always reports the back press as consumed; onCloseClick decides whether to ask or close.
     */
    override fun handleBackPressed(): Boolean {
        onCloseClick()
        return true
    }

    /**
     * connectedSince is read inside runCatching, so if reading it throws, no duration is tracked.
     * The whole seconds until now are sent as text, for example 90 for a session of a minute and a
     * half.
     */
    private fun onConnectionClose() {
        runCatching { viewModel.connectedSince }.getOrNull()?.let {
            val seconds = Seconds.secondsBetween(
                    it,
                    DateTime.now()
            ).seconds
            analyticsProvider.trackEventWithParams(
                    SentosaTrackingEvent.SentosaLivestreamDuration(seconds.toString())
            )
        }
    }

    /**
     * The dialog IDs are compared in onConfirmed and onInfoDismissed, and the key is read in
     * onCreate.
     */
    companion object {
        private const val DIALOG_DISCONNECT_ID = 111L
        private const val DIALOG_POPUP_ID = 222L
        private const val PROPERTY_LIVESTREAM_STATE = "data"
    }
}
