/*
 * Runs a VLC-backed livestream screen for a connected product and routes the view model's streams
 * into dialogs, media-scanner broadcasts, toasts and analytics events. onCreate subscribes to the
 * view model, builds the livestream manager and starts VLC; onStart attaches the video layout and
 * plays, onStop stops and detaches, and onDestroy releases the manager. Recording and snapshots
 * need storage permission. When it is missing, a pending flag on the view model carries the
 * request over to onStoragePermissionGranted. Every path that closes the screen goes through
 * onConnectionClose, which logs how long the session lasted.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.singapur.livestream

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.managers.CPLivestreamManager
import de.melledor.spo.hunting.connectivity.models.singapur.domain.LivestreamStateModel
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.livestream.ICPSingapurLivestreamFragmentNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPSingapurLivestreamViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSingapurLivestreamBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.analytics.AppEventWithParams
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.isHavanna
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeField
import de.melledor.spo.hunting.shared.extensions.setIconLabel
import de.melledor.spo.hunting.shared.extensions.withDefaultErrorHandling
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Seconds
import org.videolan.libvlc.util.VLCVideoLayout
import timber.log.Timber

class CPSingapurLivestreamFragment : CPSingapurLivestreamBaseFragment() {
    /**
     * Built lazily on first access, once per fragment instance; requireContext means it must not
     * be touched before the fragment is attached.
     */
    override val playerView: View by lazy { VLCVideoLayout(requireContext()) }
    @Inject
    lateinit var viewModel: CPSingapurLivestreamViewModel
    @Inject
    lateinit var navigator: ICPSingapurLivestreamFragmentNavigator
    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider
    /**
     * Assigned in onCreate, and onStart, onStop, onDestroy and the toggle handlers all read it, so
     * none of them may run before onCreate.
     */
    lateinit var livestreamManager: CPLivestreamManager

    /**
     * While recording is live, back asks a question instead of closing; otherwise the screen
     * closes and the session duration is logged.
     */
    override fun handleBack() {
        if (viewModel.isLiveActive.getBooleanValue()) {
            navigator.showQuestionDialog()
        } else {
            navigator.navigateClose { onConnectionClose() }
        }
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        (binding as FragmentConnectedProductsSingapurLivestreamBinding).viewModel = viewModel
        // Asking for storage permission up front means a later snapshot or recording usually does
        // not have to wait for the permission prompt.
        if (PermissionFragment.supportsRuntimePermissions() && !hasStoragePermissions()) {
            requestStoragePermissions()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A ready stream applies the zoom level and dismisses any open question dialog; a lost
        // stream shows the info dialog and logs the duration.
        viewModel.isStreamReady.observeBoolean { active ->
            if (active) {
                viewModel.updateZoomLevel()
                navigator.dismissQuestionDialog()
            } else {
                navigator.showInfoDialog()
                onConnectionClose()
            }
        }
        viewModel.snapshotCommand.results.subscribe { path: String ->
            // Make the saved file visible to the media scanner
            val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            scanIntent.data = Uri.fromFile(File(path))
            context?.run {
                sendBroadcast(scanIntent)
                Toast.makeText(this, R.string.something_image_saved_dcim, Toast.LENGTH_LONG).show()
            }
            // The comparison with true sends a null model or null product number to the Singapur
            // event.
            if (viewModel.singapurModel.getFieldValue()?.productNumber?.isHavanna() == true) {
                analyticsProvider.trackEvent(ConnectedProductsEvent.HavannaImageCaptured)
            } else {
                analyticsProvider.trackEvent(ConnectedProductsEvent.SingapurImageCaptured)
            }
        }.addToDisposeBag(disposeBag)
        viewModel.recordCommand.results.subscribe { path: String ->
            val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            scanIntent.data = Uri.fromFile(File(path))
            context?.run {
                sendBroadcast(scanIntent)
                Toast.makeText(this, R.string.something_video_saved_dcim, Toast.LENGTH_LONG).show()
            }
            if (viewModel.singapurModel.getFieldValue()?.productNumber?.isHavanna() == true) {
                analyticsProvider.trackEvent(ConnectedProductsEvent.HavannaVideoRecorded)
            } else {
                analyticsProvider.trackEvent(ConnectedProductsEvent.SingapurVideoRecorded)
            }
            // The flag is set only by onConfirmed(111), so a recording stopped from that
            // confirmation closes the screen once the file is saved.
            if (viewModel.closeAfterRecording) {
                navigator.navigateClose { onConnectionClose() }
            }
        }.addToDisposeBag(disposeBag)
        // Closing on error as well keeps the confirmed exit from stalling when stopping the
        // recording fails.
        viewModel.recordCommand.errors.subscribe {
            if (viewModel.closeAfterRecording) {
                navigator.navigateClose { onConnectionClose() }
            }
        }.addToDisposeBag(disposeBag)
        viewModel.singapurModel.observeField { model ->
            model?.let {
                (binding as FragmentConnectedProductsSingapurLivestreamBinding).subtitle = it.productNumber
            }
        }
        // This ties the view model's subscriptions to the fragment's dispose bag.
        viewModel.addToDisposeBag(disposeBag)
        // The manager must exist before initializeCommand runs below and before onStart uses it.
        livestreamManager = CPLivestreamManager(requireContext(), viewModel, viewModel.wifiManager)
        livestreamManager.initVlc()
        // Without a "data" argument, initializeCommand is never executed.
        arguments?.getParcelable<LivestreamStateModel>("data")?.let { lssm ->
            viewModel.initializeCommand.execute(lssm)
        }
        viewModel.zoomSettings.observeField { settings ->
            (binding as FragmentConnectedProductsSingapurLivestreamBinding).zoomPart.run {
                maxZoom = 6
                // zoomLevel is one-based, so zoomPosition 2 becomes 3; null settings make it null.
                zoomLevel = settings?.let { it.zoomPosition + 1 }
                // A null zoomValue is passed to the format string unchanged.
                label = getString(R.string.zoom_header) + getString(R.string.zoom_dynamic_label, settings?.zoomValue)
                zoomIn()
                // These calls keep their order: the max is set, then zoomIn, then the min, then
                // zoomOut.
                minZoom = 4
                zoomOut()
            }
            (binding as FragmentConnectedProductsSingapurLivestreamBinding).menuButton.setIconLabel(
                context?.getString(R.string.zoom_menu_label, settings?.zoomValue) ?: "",
                R.drawable.ic_arrow_back
            )
        }
    }

    override fun onStart() {
        super.onStart()
        livestreamManager.attachVideoLayout(playerView as VLCVideoLayout)
        livestreamManager.startPlayback()
    }

    override fun onStop() {
        super.onStop()
        livestreamManager.stopPlayback()
        livestreamManager.mediaPlayer?.detachViews()
        livestreamManager.videoLayout = null
    }

    override fun onDestroy() {
        super.onDestroy()
        livestreamManager.release()
    }

    override fun onPlayerTapped() {
        // Tapping the player sends the currently selected zoom position to the device on the io
        // scheduler. The subscription goes into the view model's disposables, not the fragment's
        // bag.
        viewModel.zoomSettings.getFieldValue()?.let { viewModel.dti4repository.setZoomLevel(it.zoomPosition).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).withDefaultErrorHandling().addToDisposeBag(viewModel.disposables) }
        viewModel.isZoomMenuVisible.setBooleanValue(false)
    }

    override fun onOverlayTapped() {
        viewModel.isZoomMenuVisible.setBooleanValue(false)
    }

    override fun onExit() {
        // The same io/main scheduling and error handling as onPlayerTapped, held in the view
        // model's disposables.
        viewModel.dti4repository.menuButtonClick().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).withDefaultErrorHandling().addToDisposeBag(viewModel.disposables)
        if (viewModel.singapurModel.getFieldValue()?.productNumber?.isHavanna() == true) {
            analyticsProvider.trackEvent(ConnectedProductsEvent.HavannaLivestreamMenu)
        }
    }

    override fun onTabSelected(index: Int) {
        // zoomValue is derived from the tab index: 0 gives 1.0, 2 gives 2.0, 4 gives 3.0. Only the
        // local field changes here; onPlayerTapped sends the position to the device. If
        // zoomSettings is null, null is written back.
        viewModel.zoomSettings.setFieldValue(viewModel.zoomSettings.getFieldValue()?.copy(zoomPosition = index, zoomValue = index.toFloat() * 0.5f + 1.0f))
        if (viewModel.singapurModel.getFieldValue()?.productNumber?.isHavanna() == true) {
            analyticsProvider.trackEvent(ConnectedProductsEvent.HavannaLivestreamZoom)
        }
    }

    override fun onBackTapped() {
        viewModel.isZoomMenuVisible.setBooleanValue(true)
    }

    /**
     * isBusy works as the paused flag: true means playback is paused, so it resumes. The flag is
     * inverted at the end in either case.
     */
    override fun toggleMute() {
        if (viewModel.isBusy.getBooleanValue()) {
            livestreamManager.startPlayback()
        } else {
            if (viewModel.singapurModel.getFieldValue()?.productNumber?.isHavanna() == true) {
                analyticsProvider.trackEvent(ConnectedProductsEvent.HavannaLivestreamPause)
            }
            Timber.e("vlc pause playback")
            livestreamManager.mediaPlayer?.pause()
        }
        viewModel.isBusy.set(!viewModel.isBusy.getBooleanValue())
    }

    override fun toggleStream() {
        // isLiveActive true means a recording is running, so the same control stops it.
        if (viewModel.isLiveActive.getBooleanValue()) {
            livestreamManager.stopRecording()
        } else {
            if (PermissionFragment.supportsRuntimePermissions() && !hasStoragePermissions()) {
                // The flag lets onStoragePermissionGranted start the recording once access is
                // granted.
                viewModel.isRecordingInProgress.set(true)
                requestStoragePermissions()
            } else {
                livestreamManager.startRecording()
                val params: AppEventWithParams = viewModel.createRecordingStartedEvent()
                analyticsProvider.trackEventWithParams(params)
            }
        }
    }

    /**
     * Takes a snapshot, guarded by the same storage-permission check and pending-flag handoff as
     * recording.
     */
    override fun showStreamError() {
        if (PermissionFragment.supportsRuntimePermissions() && !hasStoragePermissions()) {
            viewModel.isSnapshotInProgress.set(true)
            requestStoragePermissions()
        } else {
            livestreamManager.takeSnapshot()
        }
    }

    override fun showHelp() {
        viewModel.rxToggleHelpBottomSheetState.executeCommand()
    }

    override fun onConfirmed(id: Long) {
        when (id) {
            // Only id 111 is handled; other ids do nothing. The recording is stopped with
            // closeAfterRecording set, so the result or error subscriber closes the screen.
            111L -> {
                viewModel.closeAfterRecording = true
                livestreamManager.stopRecording()
            }
        }
    }

    override fun onInfoDismissed(id: Long) {
        when (id) {
            // Only id 222 closes the screen; other ids are ignored.
            222L -> navigator.navigateClose { onConnectionClose() }
        }
    }

    override fun onStoragePermissionGranted() {
        // getAndSet clears each flag as it reads it, so each pending action runs once. If both are
        // pending, recording starts and then a snapshot is taken.
        if (viewModel.isRecordingInProgress.getAndSet(false)) {
            livestreamManager.startRecording()
            val params: AppEventWithParams = viewModel.createRecordingStartedEvent()
            analyticsProvider.trackEventWithParams(params)
        }
        if (viewModel.isSnapshotInProgress.getAndSet(false)) {
            livestreamManager.takeSnapshot()
        }
    }

    override fun onStorageRationale() {
        // Dropping both pending actions keeps a later grant from firing a snapshot or recording
        // the user no longer expects.
        viewModel.isSnapshotInProgress.set(false)
        viewModel.isRecordingInProgress.set(false)
    }

    override fun showStorageSettingsDialog() {
        // Same reset as onStorageRationale, so nothing stays pending after the settings dialog.
        viewModel.isSnapshotInProgress.set(false)
        viewModel.isRecordingInProgress.set(false)
    }

    private fun onConnectionClose() {
        // Nothing is logged when connectedAt is null. Duration is whole elapsed seconds as a
        // string, so a session of 90.7 seconds is sent as "90".
        viewModel.connectedAt?.let { dateTime ->
            val time = Seconds.secondsBetween(dateTime, DateTime.now()).seconds.toString()
            // Picks the Havanna or Singapur duration event with the same null-safe product check
            // used for the capture events.
            val params: AppEventWithParams = if (viewModel.singapurModel.getFieldValue()?.productNumber?.isHavanna() == true) {
                ConnectedProductsEvent.HavannaLivestreamDuration(time)
            } else {
                ConnectedProductsEvent.SingapurLivestreamDuration(time)
            }
            analyticsProvider.trackEventWithParams(params)
        }
    }

    companion object
}
