/*
 * Holds the observable form state for creating or editing a point of interest on a hunting ground,
 * and exposes the commands that act on it. initCommand first marks the ground as shared or
 * visible; InitializePoiFunction then fills the fields and records a JSON snapshot. The save and
 * delete commands rebuild a model from the fields and pass it to SavePoiFunction or
 * DeletePoiFunction, which read huntingGround and the services exposed here. hasUnsavedChanges
 * compares a fresh serialization with that snapshot, so its answer only reflects edits once
 * initCommand has run.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.diary.services.DiaryService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IPoiHubService
import de.melledor.spo.hunting.selteria.domain.models.GeoPointModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundViewingDirection
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.selteria.presentation.models.HuntingGroundPoiStateModel
import de.melledor.spo.hunting.selteria.presentation.ui.PoiMode
import de.melledor.spo.hunting.shared.common.AndroidStringProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import de.melledor.spo.hunting.shared.helpers.StringProvider
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import java.util.EnumSet
import javax.inject.Inject

class HuntingGroundPoiEditViewModel @Inject constructor(
    val selteRiaService: ISelteRiaService,
    diaryService: DiaryService,
    stringProvider: AndroidStringProvider,
    val poiHubService: IPoiHubService,
    val networkHelper: NetworkHelper,
) : BaseViewModel() {
    /**
     * Exposed as IDiaryService so the function classes see only that interface; the injected
     * DiaryService is assigned directly, so it must implement it.
     */
    val diaryService: IDiaryService = diaryService
    val stringProvider: StringProvider = stringProvider
    /**
     * Stays null until InitializePoiFunction sets it. While null, hasUnsavedChanges returns true,
     * because Gson serializes even a null model to a non-null string.
     */
    var snapshotJson: String? = null
    /**
     * Filled by InitializePoiFunction. While it is empty, the save and delete functions fail with
     * a NullPointerException instead of calling the service.
     */
    val huntingGround = ObservableField<HuntingGroundModel>()
    val poiId = ObservableField<Long>()
    val poiName = ObservableField<String>()
    val poiCategory = ObservableField<HuntingGroundPoiCategory>()
    val poiNotes = ObservableField<String>()
    val useViewingDirection = ObservableBoolean(true)
    val viewingDirection = ObservableField<HuntingGroundViewingDirection>(HuntingGroundViewingDirection.N)
    val categoryValid = ObservableBoolean(true)
    val location = ObservableField<GeoPointModel>()
    val mode = ObservableField<PoiMode>()
    /**
     * Remains null until the category first changes after initialization; from then on it contains
     * Category exactly when no category is selected.
     */
    val validationErrors = ObservableField<EnumSet<ValidationFields>>()

    // Commands
    val initCommand = RxCommand<HuntingGroundPoiStateModel, Unit> { state ->
        (if (state.groundIsOwn) selteRiaService.updateSharedState(state.groundId, true)
        else selteRiaService.setHuntingGroundVisibility(state.groundId, true))
            .map { InitializePoiFunction(this, state).invoke(it) }
    }.also { disposables.add(it) }

    val viewingDirectionCommand = RxCommand<HuntingGroundViewingDirection, Unit> { direction ->
        viewingDirection.set(direction)
        Single.just(Unit)
    }.also { disposables.add(it) }

    /**
     * Without a selected category buildPoi returns null, and the command fails with a
     * NullPointerException before any service call.
     */
    val deleteCommand = RxCommand<Unit, HuntingGroundModel> {
        buildPoi()?.let { poi ->
            Single.just(poi.id).flatMap { DeletePoiFunction(this, poi).invoke(it) }
        } ?: Single.error<HuntingGroundModel>(NullPointerException())
    }.also { disposables.add(it) }

    /**
     * The same built model is passed to SavePoiFunction both as its constructor argument and as
     * the value handed to invoke.
     */
    val saveCommand = RxCommand<Unit, HuntingGroundModel> {
        buildPoi()?.let { poi ->
            Single.just(poi).flatMap { SavePoiFunction(this, poi).invoke(it) }
        } ?: Single.error<HuntingGroundModel>(NullPointerException())
    }.also { disposables.add(it) }

    /**
     * Example: after initialization, editing the notes changes the serialized JSON, so this
     * returns true; restoring the original notes makes it false again. buildPoi throws here if
     * location was never set.
     */
    fun hasUnsavedChanges(): Boolean {
        val currentSnapshot = snapshotJson
        val newSnapshot = GsonFactory.gson.toJson(buildPoi(), HuntingGroundPoiModel::class.java)
        return currentSnapshot != newSnapshot
    }

    companion object {
        /**
         * Returns true only for categories outside this set, and also when no category is
         * selected, since null is not in the set. InitializePoiFunction stores the result in
         * categoryValid, which then drives useViewingDirection.
         */
        fun isOtherCategory(viewModel: HuntingGroundPoiEditViewModel) = (viewModel.poiCategory.get() in setOf(
            HuntingGroundPoiCategory.FeedingStation,
            HuntingGroundPoiCategory.Wallow,
            HuntingGroundPoiCategory.RescueSpot,
            HuntingGroundPoiCategory.HuntingCabin,
            HuntingGroundPoiCategory.WildlifeProtectionArea,
            HuntingGroundPoiCategory.Fishpond,
            HuntingGroundPoiCategory.Parking,
            HuntingGroundPoiCategory.Trap,
            HuntingGroundPoiCategory.Burrow,
            HuntingGroundPoiCategory.BaitPlace,
            HuntingGroundPoiCategory.SaltLick,
            HuntingGroundPoiCategory.DewPond,
            HuntingGroundPoiCategory.Others
        )).not()
    }

    /**
     * Returns null when no category is chosen. Otherwise a missing id becomes 0 and missing name
     * or notes become empty text, while a missing location throws a NullPointerException through
     * the non-null assertion.
     */
    fun buildPoi() = poiCategory.get()?.let {
        HuntingGroundPoiModel(
            poiId.get() ?: 0L,
            poiName.get() ?: "",
            it,
            poiNotes.get() ?: "",
            useViewingDirection.get(),
            viewingDirection.get(),
            location.get()!!
        )
    }

    /**
     * Category is the only validated field; InitializePoiFunction adds it whenever the category
     * becomes null.
     */
    enum class ValidationFields {
        Category
    }
}
