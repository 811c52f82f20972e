/*
 * Shows a live video stream from a DTI4 device through a VLC video layout and turns UI callbacks
 * into playback, recording, snapshot, zoom and close actions. Playback and recording go through a
 * CPLivestreamManager, which is built in onCreate, bound to the layout in onStart, unbound in
 * onStop and released in onDestroy. View-model flags carry state between callbacks: isBusy,
 * isLiveActive, the two save-in-flight flags and streaming. Save results and errors come back
 * through view-model commands, which scan the saved file into the media library, show a toast and
 * may close the screen.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4.livestream

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.managers.CPLivestreamManager
import de.melledor.spo.hunting.connectivity.models.singapur.domain.LivestreamStateModel
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.livestream.ICPDti4LivestreamFragmentNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.livestream.CPDti4LivestreamViewModel
import de.melledor.spo.hunting.core.extensions.booleanValue
import de.melledor.spo.hunting.core.extensions.fieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeField
import de.melledor.spo.hunting.shared.extensions.setTooltip
import de.melledor.spo.hunting.shared.extensions.subscribeIgnoringResult
import de.melledor.spo.hunting.shared.helpers.DateTimeHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Seconds
import org.videolan.libvlc.util.VLCVideoLayout
import timber.log.Timber

class CPDti4LivestreamFragment : CPDti4LivestreamBaseFragment() {
    @Inject
    lateinit var viewModel: CPDti4LivestreamViewModel

    @Inject
    lateinit var navigator: ICPDti4LivestreamFragmentNavigator

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    /**
     * Assigned in onCreate, so every callback from onStart onward depends on onCreate having run
     * first.
     */
    lateinit var livestreamManager: CPLivestreamManager

    /**
     * Built lazily and only once per fragment instance; onStart casts it back to VLCVideoLayout to
     * attach it to the manager.
     */
    override val coreView: View by lazy {
        VLCVideoLayout(requireContext())
    }

    /**
     * isBusy chooses the branch: when it is true playback is started, when it is false the player
     * is paused and the event tracked; the flag is inverted afterwards in both cases.
     */
    override fun onAudioRequested() {
        if (viewModel.isBusy.booleanValue) {
            livestreamManager.startPlayback()
        } else {
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4LivestreamPause)
            Timber.e("vlc pause playback")
            livestreamManager.mediaPlayer?.pause()
        }

        viewModel.isBusy.set(!viewModel.isBusy.booleanValue)
    }

    override fun onLivestreamToggleRequested() {
        if (viewModel.isLiveActive.booleanValue) {
            livestreamManager.stopRecording()
        } else {
            // Without storage permission, recording is not started; the flag is set so that
            // onStoragePermissionGranted can start recording once the grant arrives.
            if (supportsRuntimePermissions() && !hasStoragePermissions()) {
                viewModel.imageSaveInFlight.set(true)

                requestStoragePermissions()
            } else {
                livestreamManager.startRecording()

                val formattedDate = DateTimeHelper.formatDateTime(DateTime.now(), "dd.MM.yyyy")
                analyticsProvider.trackEventWithParams(
                    ConnectedProductsEvent.Dti4VideoRecordingStarted(formattedDate)
                )
            }
        }
    }

    override fun onRotateLeftRequested() {
        // The same deferral pattern: this flag makes onStoragePermissionGranted take the snapshot
        // after the permission is granted.
        if (supportsRuntimePermissions() && !hasStoragePermissions()) {
            viewModel.videoSaveInFlight.set(true)

            requestStoragePermissions()
        } else {
            livestreamManager.takeSnapshot()
        }
    }

    override fun onZoomInRequested() {
        // Sends the current zoom position to the device on the IO scheduler; if no zoom settings
        // exist yet, nothing is sent but isInteractive is still cleared.
        viewModel.zoomSettings.fieldValue?.let { settings ->
            viewModel.dti4repository.setZoomLevel(settings.zoomPosition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeIgnoringResult()
                .addToDisposeBag(disposeBag = viewModel.disposeBag)
        }

        viewModel.isInteractive.booleanValue = false
    }

    override fun onZoomOutRequested() {
        viewModel.isInteractive.booleanValue = false
    }

    override fun onZoomDragged(index: Int) {
        val zoomSettings = viewModel.zoomSettings
        // The zoom factor follows the index at half a step per position, for example index 0 gives
        // 1.0 and index 4 gives 3.0; with null settings the field is set to null.
        zoomSettings.set(
            zoomSettings.fieldValue?.copy(
                zoomPosition = index,
                zoomValue = 1f + index * 0.5f
            )
        )

        analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4LivestreamZoom)
    }

    override fun onNextRequested() {
        viewModel.isInteractive.booleanValue = true
    }

    override fun showHelp() {
        viewModel.rxToggleHelpBottomSheetState
            .executeCommand()
    }

    override fun handleBackNavigation() {
        if (viewModel.isLiveActive.booleanValue) {
            navigator.showQuestionDialog()
        } else {
            navigator.navigateClose(::onConnectionClose)
        }
    }

    override fun onConfirmed(id: Long) {
        // 111L is the dialog ID used for confirmation; any other ID is ignored.
        when (id) {
            111L -> {
                // stop recording and close once the video is saved
                viewModel.streaming = true

                livestreamManager.stopRecording()
            }
        }
    }

    override fun onInfoDismissed(id: Long) {
        // Only the info dialog with ID 222L closes the screen on dismissal.
        if (id == 222L) {
            navigator.navigateClose(::onConnectionClose)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A stream that is not ready shows a failure alert and logs the connection duration; a
        // ready stream refreshes the zoom level and hides any open question dialog.
        viewModel.isStreamReady.observeBoolean { isReady ->
            if (!isReady) {
                navigator.showActionFailedAlert()
                onConnectionClose()
            } else {
                viewModel.updateZoomLevel()
                navigator.dismissQuestionDialog()
            }
        }

        viewModel.saveImageCommand
            .results
            .subscribe { fileName ->
                val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                // The media scanner broadcast makes the saved file show up in gallery apps; the
                // broadcast and the toast are skipped when the fragment has no context, but the
                // analytics event is still sent.
                scanIntent.data = Uri.fromFile(File(fileName))

                context?.let {
                    it.sendBroadcast(scanIntent)

                    Toast.makeText(
                        it,
                        R.string.connectedproducts_dti4live_saved_message_picture,
                        Toast.LENGTH_LONG
                    ).show()
                }

                analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4ImageCaptured)
            }.addToDisposeBag(disposeBag = disposeBag)

        viewModel.saveVideoCommand
            .results
            .subscribe { fileName ->
                val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                scanIntent.data = Uri.fromFile(File(fileName))

                context?.let {
                    it.sendBroadcast(scanIntent)

                    Toast.makeText(
                        it,
                        R.string.connectedproducts_dti4live_saved_message_video,
                        Toast.LENGTH_LONG
                    ).show()
                }

                analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4VideoRecorded)

                // The screen closes here only when the save was started by the stop-and-close
                // confirmation.
                if (viewModel.streaming) {
                    navigator.navigateClose(::onConnectionClose)
                }
            }
            .addToDisposeBag(disposeBag = disposeBag)

        viewModel.saveVideoCommand
            .errors
            .subscribe {
                if (viewModel.streaming) {
                    navigator.navigateClose(::onConnectionClose)
                }
            }
            .addToDisposeBag(disposeBag = disposeBag)

        // Adds the view model to the fragment's dispose bag so that it is disposed together with
        // these subscriptions.
        viewModel.addToDisposeBag(disposeBag = disposeBag)

        livestreamManager = CPLivestreamManager(
            requireContext(),
            viewModel,
            viewModel.wifiManager
        )
        livestreamManager.initVlc()

        // The initial stream state comes from the "data" argument when it is present; without it
        // no state command is executed.
        arguments?.getParcelable<LivestreamStateModel>("data")?.let { data ->
            viewModel.livestreamStateCommand.execute(data)
        }

        viewModel.zoomSettings.observeField { value  ->
            binding.zoomBinding.apply {
                // The order is kept as written: maxZoom and the level are set before zoomIn() is
                // called, and minZoom is set before zoomOut() is called.
                maxZoom = 6
                // The level is one-based, so zoom position 0 is shown as level 1; null settings
                // give a null level.
                zoomLevel = value?.let { it.zoomPosition + 1 }
                label = "${getString(R.string.guide_dti_zoom)}${getString(R.string.connectedproducts_dti_livestream_zoom_value,
                    value?.zoomValue)}"
                zoomIn()
                minZoom = 4
                zoomOut()
            }

            // Falls back to an empty tooltip when there is no context.
            binding.imageView8.setTooltip(context?.getString(R.string.connectedproducts_dti_livestream_zoom_tip,
                value?.zoomValue) ?: "", R.drawable.ic_zoom)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        if (supportsRuntimePermissions() && !hasStoragePermissions()) {
            requestStoragePermissions()
        }
    }

    override fun onStart() {
        super.onStart()

        // Pairs with onStop, which detaches the views and clears the layout, so the layout is
        // attached again on every start.
        livestreamManager.attachVideoLayout(coreView as VLCVideoLayout)
        livestreamManager.startPlayback()
    }

    override fun onRetryRequested() {
        // Runs on the IO scheduler and is added to the view model's bag, not the fragment's, so
        // its lifetime follows the view model.
        viewModel.dti4repository.menuButtonClick()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeIgnoringResult()
            .addToDisposeBag(disposeBag = viewModel.disposeBag)

        analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4LivestreamMenu)
    }

    /**
     * Clears both pending flags so that a later permission grant does not start a recording or
     * take a snapshot the user no longer expects.
     */
    override fun onStorageRationale() {
        viewModel.videoSaveInFlight.set(false)
        viewModel.imageSaveInFlight.set(false)
    }

    override fun showStorageSettingsDialog() {
        viewModel.videoSaveInFlight.set(false)
        viewModel.imageSaveInFlight.set(false)
    }

    override fun onStoragePermissionGranted() {
        // getAndSet reads and clears the flag in one step, so each pending action runs at most
        // once per request.
        if (viewModel.imageSaveInFlight.getAndSet(false)) {
            livestreamManager.startRecording()

            val formattedDate = DateTimeHelper.formatDateTime(DateTime.now(), "dd.MM.yyyy")
            analyticsProvider.trackEventWithParams(
                ConnectedProductsEvent.Dti4VideoRecordingStarted(formattedDate)
            )
        }

        if (viewModel.videoSaveInFlight.getAndSet(false)) {
            livestreamManager.takeSnapshot()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops playback first, then detaches the player from its views and drops the layout
        // reference, undoing what onStart set up.
        livestreamManager.stopPlayback()
        livestreamManager.mediaPlayer?.detachViews()
        livestreamManager.videoLayout = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the manager's resources; the manager is not used again after this.
        livestreamManager.release()
    }

    // Send analytic event
    private fun onConnectionClose() {
        // connectionStartDateTime may not be initialized yet
        val connectionStart = try {
            // connectedAt is a lateinit property, so reading it before it is assigned throws; the
            // exception becomes null and no duration event is sent.
            viewModel.connectedAt
        } catch (e: UninitializedPropertyAccessException) {
            null
        }

        connectionStart?.let {
            val endTime = DateTime.now()
            // Whole seconds from connection to now, for example a connection made 90 seconds
            // earlier is reported as "90".
            val duration = Seconds.secondsBetween(it, endTime)

            analyticsProvider.trackEventWithParams(
                ConnectedProductsEvent.Dti4LivestreamDuration(
                    duration = duration.seconds.toString()
                )
            )
        }
    }

    companion object
}
