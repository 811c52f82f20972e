/*
 * Drives a live video stream screen with a VLC-based player, routing user actions for recording,
 * snapshots, pausing and closing through a livestream manager, a view model and a navigator.
 * onCreate wires view-model streams to dialogs, gallery-scan broadcasts, toasts and analytics,
 * then builds the manager, and onStart/onStop attach and detach the player view around playback.
 * Storage-permission requests park the pending action in the view model's imageSaving or
 * videoSaving flag, and onStoragePermissionGranted replays it. The view model's streaming flag
 * makes the next video save result, or save error, close the screen.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.livestream

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.managers.CPLivestreamManager
import de.melledor.spo.hunting.connectivity.models.singapur.domain.LivestreamStateModel
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.livestream.ICPTokioLivestreamFragmentNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.livestream.CPTokioLivestreamViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import de.melledor.spo.hunting.shared.helpers.DateTimeHelper

import java.io.File

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.Seconds
import org.videolan.libvlc.util.VLCVideoLayout

import timber.log.Timber

class CPTokioLivestreamFragment : CPTokioLivestreamBaseFragment(), InfoDialogCallback {

    companion object

    @Inject
    lateinit var viewModel: CPTokioLivestreamViewModel

    @Inject
    lateinit var navigator: ICPTokioLivestreamFragmentNavigator

    lateinit var livestreamManager: CPLivestreamManager

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    // Reports how long the livestream connection has been open.
    private fun onConnectionClose() {
        // Yields the whole seconds between the view model's connect time and now as text, for
        // example "90" after a minute and a half; with no connect time the chain is null and no
        // event is tracked.
        val duration =
            viewModel.connectedTime?.let {
                DateTime.now().let { now ->
                    Seconds.secondsBetween(it, now).seconds.toString()
                }
            }?.let {
                ConnectedProductsEvent.TokioLivestreamDuration(it)
            }

        duration?.let(analyticsProvider::trackEventWithParams)
    }

    override fun startLivestream() {
        // A second press while live stops the recording instead of starting another.
        if (viewModel.isLiveActive.getBooleanValue()) {
            livestreamManager.stopRecording()
            return
        }

        if (PermissionFragment.supportsRuntimePermissions() && !hasStoragePermissions()) {
            // The flag set here is read back in onStoragePermissionGranted, which starts the
            // recording once access is granted.
            viewModel.imageSaving.set(true)
            requestStoragePermissions()
        } else {
            livestreamManager.startRecording()
            val formattedDate = DateTimeHelper.formatDateTime(DateTime.now(), "dd.MM.yyyy")
            analyticsProvider.trackEventWithParams(ConnectedProductsEvent.TokioVideoRecordingStarted(formattedDate))
        }
    }

    override fun stopLivestream() {
        if (viewModel.isLiveActive.getBooleanValue()) {
            // While live, closing asks for confirmation first; onConfirmed then stops the
            // recording.
            navigator.showQuestionDialog()
        } else {
            navigator.navigateClose(::onConnectionClose)
        }
    }

    override fun pauseLivestream() {
        // isBusy marks the paused state: when set, playback restarts, otherwise the player is
        // paused.
        if (viewModel.isBusy.getBooleanValue()) {
            livestreamManager.startPlayback()
        } else {
            Timber.e("vlc pause playback")
            livestreamManager.mediaPlayer?.pause()
        }
        // Flips isBusy after acting on its old value, so repeated presses alternate between pause
        // and resume.
        viewModel.isBusy.setBooleanValue(viewModel.isBusy.getBooleanValue().not())
    }

    override fun resumeLivestream() {
        if (PermissionFragment.supportsRuntimePermissions() && !hasStoragePermissions()) {
            // onStoragePermissionGranted reads this flag to take the snapshot once access is
            // granted.
            viewModel.videoSaving.set(true)
            requestStoragePermissions()
        } else {
            livestreamManager.takeSnapshot()
        }
    }

    override fun onLivestreamError() {
        viewModel.playCommand(Unit)
    }

    override fun onConfirmed(id: Long) {
        // Only id 111 is acted on. Setting streaming makes the resulting video save, or its error,
        // close the screen.
        when (id) {
            111L -> {
                livestreamManager.stopRecording()
                viewModel.streaming = true
            }
        }
    }

    /**
     * Holds the last toast so a newer message can cancel it rather than queue behind it.
     */
    private var toast: Toast? = null;

    /**
     * Created once per fragment and reused each time onStart reattaches it to the player.
     */
    private val _coreView: VLCVideoLayout by lazy {
        VLCVideoLayout(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A ready stream clears the question dialog; a stream that is not ready shows the error
        // dialog.
        viewModel.isStreamReady.observe { isReady ->
            if (isReady) {
                navigator.dismissQuestionDialog()
            } else {
                navigator.showErrorDialog()
            }
        }
        viewModel.saveImageCommand.results
            .subscribe { path ->
                val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val f = File(path)
                val contentUri = Uri.fromFile(f)
                scanIntent.data = contentUri
                context?.let {
                    it.sendBroadcast(scanIntent)
                    toast?.cancel()
                    toast = Toast.makeText(it, R.string.gal_image_saved, Toast.LENGTH_LONG)
                    toast?.show()
                }
                analyticsProvider.trackEvent(ConnectedProductsEvent.TokioImageCaptured)
            }
            .disposeWith(disposeBag)

        viewModel.saveVideoCommand.results
            .subscribe { path ->
                val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val f = File(path)
                val contentUri = Uri.fromFile(f)
                scanIntent.data = contentUri
                context?.let {
                    it.sendBroadcast(scanIntent)
                    toast?.cancel()
                    toast = Toast.makeText(it, R.string.gal_video_saved, Toast.LENGTH_LONG)
                    toast?.show()
                }
                analyticsProvider.trackEvent(ConnectedProductsEvent.TokioVideoRecorded)

                if (viewModel.streaming) {
                    navigator.navigateClose(::onConnectionClose)
                }
            }
            .disposeWith(disposeBag)

        // A failed video save still closes the screen when closing was requested, so the user is
        // not left waiting.
        viewModel.saveVideoCommand.errors
            .subscribe {
                if (viewModel.streaming) {
                    navigator.navigateClose(::onConnectionClose)
                }
            }
            .disposeWith(disposeBag)

        viewModel.disposeWith(disposeBag)

        // The manager is created only here, so it exists before onStart, onStop and onDestroy
        // touch it.
        livestreamManager = CPLivestreamManager(requireContext(), viewModel, viewModel.wifiManager)
        livestreamManager.initVlc()

        // The state model comes from the "data" argument; without it initializeCommand is not run.
        arguments?.getParcelable<LivestreamStateModel>("data")?.let {
            viewModel.initializeCommand(it)
        }
    }

    override fun onStop() {
        super.onStop()
        livestreamManager.stopPlayback()
        val manager = livestreamManager
        // Detaches the player from its views and drops the layout so onStart can attach the view
        // again.
        manager.mediaPlayer?.detachViews()
        manager.videoLayout = null
    }

    /**
     * Clearing both pending flags keeps a later grant from replaying an action the user abandoned.
     */
    override fun onStorageRationale() {
        viewModel.videoSaving.set(false)
        viewModel.imageSaving.set(false)
    }

    override fun showStorageSettingsDialog() {
        viewModel.videoSaving.set(false)
        viewModel.imageSaving.set(false)
    }

    override fun onStoragePermissionGranted() {
        // getAndSet reads and clears each flag in one step, so a pending action runs only once; if
        // both are set, both run.
        if (viewModel.videoSaving.getAndSet(false)) {
            livestreamManager.takeSnapshot()
        }
        if (viewModel.imageSaving.getAndSet(false)) {
            livestreamManager.startRecording()
            val formattedDate = DateTimeHelper.formatDateTime(DateTime.now(), "dd.MM.yyyy")
            analyticsProvider.trackEventWithParams(ConnectedProductsEvent.TokioVideoRecordingStarted(formattedDate))
        }
    }

    override fun onInfoDismissed(id: Long) {
        navigator.navigateClose(::onConnectionClose)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Frees the player resources set up by initVlc in onCreate.
        livestreamManager.release()
    }

    override fun onStart() {
        super.onStart()
        // Playback starts only after the layout is attached, so video has a surface to render
        // into.
        livestreamManager.attachVideoLayout(coreView as VLCVideoLayout)
        livestreamManager.startPlayback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.livestreamViewModel = viewModel
        // Asks for storage access up front without setting a pending flag, so a grant here starts
        // nothing.
        if (PermissionFragment.supportsRuntimePermissions() && !hasStoragePermissions()) {
            requestStoragePermissions()
        }
    }

    override val coreView: View
        get() = _coreView
}
