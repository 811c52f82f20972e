/*
 * One class implements many unrelated callback interfaces. Each instance does a single job, chosen
 * by the constructor's kind and carried out on target. Methods that several kinds share (handle,
 * execute, subscribe, onEvent) branch on kind and cast target to the type that branch needs. The
 * other methods ignore kind and assume one fixed target type. The instance holds only those two
 * immutable values, so the creator must pair kind with a matching target, or the cast throws
 * ClassCastException when the callback fires.
 */
package androidx.core.view.inputmethod

import android.content.ClipData
import android.content.Intent
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.inputmethod.InputContentInfo

import androidx.core.os.CancellationSignal
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.SpecialEffectsController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import at.melledor.ballistik_czso.common.BallisticCurve
import at.melledor.ballistik_czso.models.parameters.AsvLinearParamModel
import at.melledor.ballistik_czso.models.parameters.AsvParameterModel

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.decoder.OutputBuffer
import com.google.android.exoplayer2.decoder.SimpleDecoder
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.snackbar.Snackbar

import de.melledor.spo.hunting.ballistic.fragments.BallisticTabsFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationAdvertisementFragment
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.constants.BallisticScopeType
import de.melledor.spo.hunting.ballistic.models.riflescopes.MelledorRiflescopeModel
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticASVCalculationViewModel
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.`BallisticASVCalculationViewModel$calculateLinear$1`
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.`BallisticASVCalculationViewModel$calculateRegular$1`
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.`BallisticASVCalculationViewModel$getAsvLinearFromCalculator$task$1`
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.`BallisticASVCalculationViewModel$getAsvRegularFromCalculator$task$1`
import de.melledor.spo.hunting.command.deferred.CommandHandler
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.connectivity.exceptions.MissingSSIDException
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.CPOverviewDelhiFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.CPOverviewShanghaiFragment
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.CPSentosaApiGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.MediaModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPConnectionState
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.CPDelhiProductSettingsNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.DelhiFirmwareUpdateHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryLocalViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.ThrowableNoProductToHandle
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.isTrue
import de.melledor.spo.hunting.dashboard.fragments.DashboardMainFragment
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.databinding.FragmentBallisticAdvertisementBinding
import de.melledor.spo.hunting.diary.adapters.DiaryMap
import de.melledor.spo.hunting.diary.helpers.DiaryEditMapper
import de.melledor.spo.hunting.diary.helpers.binders.DiaryHuntingMapBinder
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.viewmodels.DiaryBaseEntryViewModel
import de.melledor.spo.hunting.diary.viewmodels.DiaryFilterViewModel
import de.melledor.spo.hunting.forecast.activities.ForecastSettingsActivity
import de.melledor.spo.hunting.forecast.services.imp.ForecastServiceImp
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.common.units.UnitDistance
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.dialogs.DateTimePickerDialog
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.helpers.MapHelper
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState
import de.melledor.spo.hunting.shared.tools.isFirmwareNewer

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import org.jdeferred.DoneFilter
import org.jdeferred.DonePipe
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import org.joda.time.DateTime

import timber.log.Timber

/**
 * Shared callback object; [kind] selects which listener behaviour runs on [target].
 */
@Suppress("UNCHECKED_CAST")
class b(val kind: Int, val target: Any?) : InputConnectionCompat.OnCommitContentListener,
    CancellationSignal.OnCancelListener,
    SynchronizationGuard.CriticalSection<Any?>,
    BinarySearchSeeker.SeekTimestampConverter,
    OutputBuffer.Owner<OutputBuffer>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation,
    SwipeRefreshLayout.OnRefreshListener,
    NestedScrollView.OnScrollChangeListener,
    CommandHandler<Any?>,
    DonePipe<Any?, Any?, Any?, Any?>,
    EventHandler<Any?>,
    DateTimePickerDialog.OnDateTimeSet,
    SingleOnSubscribe<Any?>,
    GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnInfoWindowClickListener,
    CacheBuffer.Action {

    /**
     * Returns a jdeferred promise whose outcome depends on kind: 11 runs the ASV calculation for a
     * profile and curve pair, 25 loads a diary entry into its view model, and every other kind
     * reloads filtered diary entries.
     */
    override fun handle(o: Any?): Promise<*, *, *> {
        when (kind) {
            11 -> {
                val model = target as BallisticASVCalculationViewModel
                val pair = o as Pair<*, *>
                val profile = pair.first as IBallisticProfileModel
                // The shared flag is copied before the scope checks, so it is set even when the
                // promise below ends up rejected.
                model.isShared.set(profile.isShared)
                // A profile without a scope throws here, synchronously, instead of producing a
                // rejected promise.
                val scope = profile.scope!!
                val distance = UnitDistance.Meter
                val measurement = Measurement(scope.sightDistance, distance)
                val system = model.measurementSystem()
                // The stored sight distance is in meters. Metric systems keep it as is; any other
                // system converts it, so 100 m becomes about 109.4 yd.
                model.sightDistance.set(
                    if (system == MeasurementSystem.Metric) measurement.convertTo(distance)
                    else measurement.convertTo(UnitDistance.Yard)
                )
                val promise: Promise<*, *, *>
                // Any scope other than a Melledor scope rejects at once, and the rejection flows back
                // through the returned promise.
                if (scope.type != BallisticScopeType.MelledorScope) {
                    promise = DeferredObject<Void?, Throwable, Int>().reject(IllegalArgumentException("Wrong scope type"))
                } else {
                    val melledorScope = scope as MelledorRiflescopeModel
                    val curve = pair.second as BallisticCurve
                    val calculation: Promise<Any?, Any?, Any?>
                    // A Melledor scope with no ASV value rejects without starting a calculator
                    // task. The rejection still passes through the final filter chain below,
                    // because jdeferred done filters only transform resolved values.
                    if (melledorScope.asv == null) {
                        calculation = DeferredObject<Any?, Any?, Any?>().reject(IllegalArgumentException("Wrong model type"))
                    } else {
                        val asv = melledorScope.asv
                        // Ordinal mapping of AsvEnum; cases 1-6 use the linear calculation
                        when (if (asv == null) -1 else BallisticASVCalculationViewModel.WhenMappings.`$EnumSwitchMapping$0`[asv.ordinal]) {
                            // Mapped cases 1 to 6 build a linear parameter model without an ASV
                            // type. Every other case, including the -1 used for a null value,
                            // takes the regular path and also passes the ASV type.
                            1, 2, 3, 4, 5, 6 -> {
                                val measurementSystem = model.measurementSystem()
                                val calculatorParam = AsvLinearParamModel()
                                calculatorParam.curve = curve
                                calculatorParam.unitSystem = measurementSystem.unitSystem
                                calculatorParam.moa = melledorScope.moa
                                // The task is started before its promise is chained. The
                                // calculation result first goes through the view model's linear
                                // handler, then through a second done filter.
                                val task = `BallisticASVCalculationViewModel$getAsvLinearFromCalculator$task$1`(model)
                                task.execute(calculatorParam)
                                calculation = task.promise()
                                    .then(`BallisticASVCalculationViewModel$calculateLinear$1`(model))
                                    .then(androidx.core.content.a_2(4) as DoneFilter<Any?, Any?>) as Promise<Any?, Any?, Any?>
                            }
                            else -> {
                                val measurementSystem = model.measurementSystem()
                                val calculatorParam = AsvParameterModel()
                                calculatorParam.curve = curve
                                calculatorParam.unitSystem = measurementSystem.unitSystem
                                calculatorParam.moa = melledorScope.moa
                                // The force unwrap cannot fail here because the enclosing branch
                                // already rejected a null ASV value.
                                calculatorParam.asvType = melledorScope.asv!!.asvType
                                // Same sequence as the linear branch, but it uses the regular
                                // calculator task and the regular result handler.
                                val task = `BallisticASVCalculationViewModel$getAsvRegularFromCalculator$task$1`(model)
                                task.execute(calculatorParam)
                                calculation = task.promise()
                                    .then(`BallisticASVCalculationViewModel$calculateRegular$1`(model))
                                    .then(androidx.core.content.a_2(3) as DoneFilter<Any?, Any?>) as Promise<Any?, Any?, Any?>
                            }
                        }
                    }
                    // Both calculator paths and the ASV-null rejection meet here. The view model
                    // and the scope are handed to one last done filter, so every Melledor case
                    // returns the same kind of chained promise.
                    promise = calculation.then(c_2(0, model, scope) as DoneFilter<Any?, Any?>)
                }
                return promise
            }
            25 -> {
                val model = target as DiaryBaseEntryViewModel
                val entry = o as IDiaryEntryModel
                model.entryDate = entry.date
                // The entry is mapped into the view model first. Only after that is
                // initialEntryState read, so the baseline matches the freshly loaded values rather
                // than the earlier ones.
                DiaryEditMapper.mapToViewModel(model, entry)
                model.initialEntryState = model.entryState.get()
                model.isLiked = entry.isLiked
                model.owner = entry.owner
                model.comments = entry.comments
                // The entry is serialized as IDiaryEntryModel, so the snapshot is built from the
                // interface type passed to Gson.
                val json = GsonFactory.gson.toJson(entry, IDiaryEntryModel::class.java)
                model.originalSnapshot = DiaryBaseEntryViewModel.snapshotOf(json)
                // Loading is synchronous, so an already resolved promise is returned; callers
                // chaining on it continue at once with a null value.
                return DeferredObject<Void?, Throwable, Int>().resolve(null)
            }
            else -> {
                // The argument is ignored here; the currently selected types decide what the
                // repository loads, and its promise is returned unchanged.
                val model = target as DiaryFilterViewModel
                val types = model.selectedTypes.get()
                return model.diaryRepository.loadEntries(types)
            }
        }
    }

    /**
     * Converts microseconds to a sample index by multiplying before dividing, which keeps
     * sub-second precision. Example: 2,000,000 µs at 44,100 Hz gives 88,200; with 50,000 total
     * samples, that is clamped to 49,999, the last valid index.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val streamMetadata = target as FlacStreamMetadata
        return Util.constrainValue(timeUs * streamMetadata.sampleRate / 1000000L, 0L, streamMetadata.totalSamples - 1L)
    }

    override fun onInfoWindowClick(marker: Marker) {
        val huntingMapBinder = target as DiaryHuntingMapBinder
        val groundsManager = huntingMapBinder.groundsManager
        // Markers without an entry tag are ignored, so clicking their info windows does nothing.
        val entry = marker.tag as IDiaryEntryModel?
        if (entry != null) {
            // The callback may be absent, in which case the selection is dropped without error.
            val callback = groundsManager.callbackRef.get()
            callback?.onEntrySelected(entry)
        }
    }

    override fun onMapLoaded() {
        val diaryMap = target as DiaryMap
        // Waits until the map has loaded, then moves the camera using the current shooter
        // position, target position and hunting ground values; the second argument is passed as
        // null.
        MapHelper.moveCameraToHuntingGround(
            diaryMap.googleMap,
            null,
            diaryMap.shooterPosition.getFieldValue(),
            diaryMap.targetPosition.getFieldValue(),
            diaryMap.huntingGround.getFieldValue()
        )
    }

    /**
     * Runs inside the synchronization guard. Kind 2 returns the event store's result; every other
     * kind schedules work and returns null.
     */
    override fun execute(): Any? {
        when (kind) {
            2 -> return (target as EventStore).h()
            else -> {
                val initializer = target as WorkInitializer
                for (context in initializer.store.loadActiveContexts()) {
                    // Each active context loaded from the store is handed to the scheduler with
                    // the value 1; an empty store schedules nothing.
                    initializer.scheduler.schedule(context, 1)
                }
                return null
            }
        }
    }

    /**
     * Returns a subtitle buffer to the decoder's free pool so it can be reused.
     */
    override fun releaseOutputBuffer(outputBuffer: OutputBuffer) {
        val decoder: SimpleDecoder<*, *, *> = target as SimpleSubtitleDecoder
        val buffer = outputBuffer as SubtitleOutputBuffer
        // The decoder lock guards the free-buffer array, its count and the input queue. Clearing,
        // pushing and the notify must happen together under it.
        synchronized(decoder.lock) {
            // Flags and subtitle are cleared so a reused buffer carries nothing from its previous
            // frame.
            buffer.flags = 0
            buffer.subtitle = null
            (decoder.availableOutputBuffers as Array<Any?>)[decoder.availableOutputBufferCount++] = buffer
            // The buffer is pushed at the current count and the count is then increased. If input
            // is waiting, notify wakes one thread blocked on the lock, if any.
            if (!decoder.queuedInputBuffers.isEmpty() && decoder.availableOutputBufferCount > 0) {
                (decoder.lock as Object).notify()
            }
        }
    }

    /**
     * Pull-to-refresh is forwarded unchanged to the fragment's main callback.
     */
    override fun onRefresh() {
        val fragment = target as BallisticTabsFragment
        fragment.mainCallback.refresh()
    }

    override fun h(view: NestedScrollView, scrollY: Int) {
        // The header's top tracks one third of the scroll offset, using integer division: scrollY
        // 300 gives 100, and 200 gives 66.
        val fragment = target as CalculationAdvertisementFragment
        (fragment.binding as FragmentBallisticAdvertisementBinding).headerImage.top = scrollY / 3
    }

    /**
     * Converts content committed by an input method into a ContentInfoCompat and offers it to the
     * view.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        var extras = opts
        // The permission request happens only on API 25+ and only when the lowest flag bit is set.
        // If that request fails, the commit is refused by returning false.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val info = inputContentInfo.unwrap() as InputContentInfo
            // The caller's bundle is copied rather than modified. A new one is created when none
            // was given, so the platform InputContentInfo can be attached under the extra key.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val clipData = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        // The clip holds a single item with the content URI; the link URI and the possibly
        // extended extras go onto the builder.
        val builder = ContentInfoCompat.Builder(clipData, 2)
        builder.setLinkUri(inputContentInfo.linkUri)
        builder.setExtras(extras)
        // performReceiveContent returns whatever the view did not consume. The commit counts as
        // handled only when nothing is left, meaning the result is null.
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    /**
     * Accessibility action on the drag handle. It returns false, and changes nothing, while the
     * handle's p flag is off.
     */
    override fun j(view: View): Boolean {
        val handleView = target as BottomSheetDragHandleView
        if (!handleView.p) {
            return false
        }
        val behavior = handleView.c
        // Half-expansion counts as possible only when the behavior's b flag is false; this choice
        // drives the state picks below.
        val canHalfExpand = !behavior.b
        val state = behavior.L
        // Chosen state transitions: from 4, it goes to 6 if half-expansion is possible, else to 3.
        // From 3, it goes to 6 or 4 in the same way. From any other state, it goes to 4 when q is
        // off, else to 3. Example: state 4 with b true gives 3.
        var nextState = 3
        if (state != 4) {
            if (state == 3) {
                nextState = if (canHalfExpand) 6 else 4
            } else if (!handleView.q) {
                nextState = 4
            }
        } else if (canHalfExpand) {
            nextState = 6
        }
        // The chosen state is applied even if it equals the current one, and the action always
        // reports success once the p check has passed.
        behavior.setState(nextState)
        return true
    }

    override fun onDateTimeSet(dateTime: DateTime) {
        val navigator = target as CPDelhiProductSettingsNavigator
        val model = navigator.fragment.viewModel
        val settings = model.productSettings.getFieldValue()
        // Only the date changes in a copy of the current settings. If no settings are loaded,
        // updateProductSettings receives null.
        model.updateProductSettings(settings?.copy(date = dateTime))
    }

    /**
     * Single source whose emitted value depends on kind. Branches 16 and 19 delegate emission to
     * their view models; the others emit directly.
     */
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        when (kind) {
            16 -> CPDti4ProductSettingsViewModel.loadProductSettings(target as CPDti4ProductSettingsViewModel, emitter)
            17 -> {
                val model = target as CPSentosaGalleryLocalViewModel
                val galleryViewModel = model.galleryViewModel
                // Demo mode reads the demo list; otherwise it uses the device's file list. A
                // missing device or file list yields an empty result rather than an error.
                val files: List<MediaModel> = if (model.isDemo) {
                    model.demoFiles.value as List<MediaModel>
                } else {
                    galleryViewModel.sentosa.getFieldValue()?.files ?: emptyList()
                }
                val list = files.map { media ->
                    val type = if (media.type == MediaTypeApiModel.Image) FileType.Image else FileType.Video
                    // The source depends on whether the gallery is in demo mode and whether a URL
                    // is present: demo always wins, then a missing URL means Cache, and any URL
                    // means Api.
                    val source = if (model.isDemo) GalleryItemSource.LocalDemo
                    else if (media.url == null) GalleryItemSource.Cache else GalleryItemSource.Api
                    // Missing ids, URLs, file names and the device name become empty strings, so
                    // the item is always built with non-null text fields.
                    val item = CPSentosaApiGalleryItemModel(
                        media.modelID ?: "",
                        media.url ?: "",
                        media.fileName ?: "",
                        media.created,
                        type,
                        galleryViewModel.sentosa.getFieldValue()?.name ?: ""
                    )
                    item.source = source
                    // Each item is wrapped with an empty byte array; the list keeps the same order
                    // as the source files.
                    SentosaGalleryModel(ByteArray(0), item)
                }
                emitter.onSuccess(list)
            }
            18 -> {
                val model = target as CPLivestreamBaseViewModel
                val menuState = model.menuState
                val state = menuState.getFieldValue()
                // Ordinal mapping of BottomSheetMenuState from the view model's when
                val index = if (state == null) -1 else CPLivestreamBaseViewModel.WhenMappings.`$EnumSwitchMapping$0`[state.ordinal]
                // Mapped case 1 becomes Hidden and case 2 becomes Shown. A null state or any other
                // case also becomes Hidden.
                val nextState = when (index) {
                    1 -> BottomSheetMenuState.Hidden
                    2 -> BottomSheetMenuState.Shown
                    else -> BottomSheetMenuState.Hidden
                }
                menuState.set(nextState)
                // Always succeeds with Unit after the state is set; this branch has no error path.
                emitter.onSuccess(Unit)
            }
            19 -> CPSingapurProductSettingsViewModel.loadProductSettings(target as CPSingapurProductSettingsViewModel, emitter)
            20 -> {
                val model = target as CPOverviewTokioViewModel
                val tokio = model.tokio.getFieldValue()
                // Emits the SSID only when device data is present; otherwise it fails with
                // MissingSSIDException.
                if (tokio != null) {
                    emitter.onSuccess(tokio.ssid)
                } else {
                    emitter.onError(MissingSSIDException())
                }
            }
            21 -> {
                val model = target as CPOverviewVictoryViewModel
                val victory = model.connectivity.victory.get()
                // All three must hold: connected state, a non-null product and an active view
                // model. Otherwise the single fails with ThrowableNoProductToHandle.
                if (model.connectionState.get() == CPConnectionState.Connected && victory != null && model.isActive) {
                    emitter.onSuccess(victory)
                } else {
                    emitter.onError(ThrowableNoProductToHandle())
                }
            }
            else -> emitter.onSuccess(target!!)
        }
    }

    /**
     * Cancellation is forwarded to the operation's a(); nothing else happens here.
     */
    override fun onCancel() {
        val operation = target as SpecialEffectsController.Operation
        operation.a()
    }

    /**
     * The piped result is ignored, and the chain continues with a resolved Deferred carrying the
     * target list.
     */
    override fun pipeDone(result: Any?): Promise<Any?, Any?, Any?> {
        val list = target as ArrayList<*>
        return Deferred<Any?, Any?, Any?>().resolve(list)
    }

    /**
     * Reacts to events according to kind. 13 and 14 handle firmware sync results, 22 handles login
     * success, and every other kind shows a snackbar.
     */
    override fun onEvent(o: Any?) {
        when (kind) {
            13 -> {
                val fragment = target as CPOverviewDelhiFragment
                val apiModel = o as SyncCPFirmwareApiModel?
                if (apiModel != null) {
                    val viewModel = fragment.viewModel
                    // Firmware updates are considered only while connected; a null event or a
                    // disconnected device leaves everything unchanged.
                    if (viewModel.isConnected.isTrue()) {
                        // A missing installed version or firmware string is compared as an empty
                        // string.
                        val installedVersion = viewModel.delhi.getFieldValue()?.firmwareVersion ?: ""
                        val firmware = apiModel.firmware
                        // Starts an update only if the offered firmware is newer and the event's
                        // timestamp is later than the last one stored in preferences.
                        if (isFirmwareNewer(installedVersion, firmware ?: "")
                            && apiModel.timestamp > viewModel.delhiPreferences.lastFirmwareTimestamp()
                        ) {
                            // The update command is started first, and its event handler is
                            // attached right after.
                            val command = viewModel.commands.firmwareUpdate
                            command.start(apiModel)
                            command.events.handler = DelhiFirmwareUpdateHandler(viewModel)
                        }
                    }
                }
            }
            14 -> {
                val fragment = target as CPOverviewShanghaiFragment
                val apiModel = o as SyncCPFirmwareApiModel?
                if (apiModel != null) {
                    val viewModel = fragment.viewModel
                    // Both versions must parse as integers, or nothing happens. The available
                    // version is taken from the last eight characters of the firmware string:
                    // "abc12345678" gives 12345678, which beats an installed 12345000.
                    val installedVersion = viewModel.connection.shanghai.getFieldValue()?.firmwareVersion?.toIntOrNull()
                    if (installedVersion != null) {
                        val availableVersion = apiModel.firmware?.takeLast(8)?.toIntOrNull()
                        if (availableVersion != null) {
                            val product = viewModel.product
                            val productNumber = product.getFieldValue()?.productNumber ?: ""
                            val preferences = viewModel.shanghaiPreferences
                            val lastTimestamp = preferences.firmwareTimestamp(productNumber)
                            // The update setting must be enabled, and both the event timestamp and
                            // the parsed version must be strictly greater. Equal values start
                            // nothing.
                            if (viewModel.updateSettings.isEnabled() && apiModel.timestamp > lastTimestamp && availableVersion > installedVersion) {
                                // The ignore check reads the product number again and may pass
                                // null, while the timestamp lookup above falls back to an empty
                                // string.
                                if (!preferences.isFirmwareUpdateIgnored(product.get()?.productNumber)) {
                                    val command = viewModel.commands.firmwareUpdate
                                    command.start(apiModel)
                                    command.events.handler = com.google.firebase.components.a_2(viewModel)
                                }
                            }
                        }
                    }
                }
            }
            22 -> {
                val fragment = target as DashboardMainFragment
                Timber.a("login success")
                // The activity force unwrap throws if the fragment is detached. A finishing
                // activity neither starts MainActivity nor finishes again.
                if (!fragment.activity!!.isFinishing) {
                    fragment.startActivity(Intent(fragment.context, MainActivity::class.java))
                    // Finishing after the start removes the dashboard from the back stack behind
                    // MainActivity.
                    fragment.activity!!.finish()
                }
            }
            else -> {
                val activity = target as ForecastSettingsActivity
                // Shows the snackbar in the binding's container, using the given resource id and
                // duration value 0.
                Snackbar.make(activity.binding.container, 2132020473, 0).show()
            }
        }
    }

    /**
     * Canvas operation that passes the canvas to the layout's static a() together with the target
     * layout.
     */
    override fun run(canvas: Canvas) {
        MaskableFrameLayout.a(target as MaskableFrameLayout, canvas)
    }

    /**
     * Returns the forecast service's refresh promise directly, adding no handling of its own.
     */
    override fun run(): Promise<*, *, *> {
        return ForecastServiceImp.refreshForecast(target as ForecastServiceImp)
    }
}
