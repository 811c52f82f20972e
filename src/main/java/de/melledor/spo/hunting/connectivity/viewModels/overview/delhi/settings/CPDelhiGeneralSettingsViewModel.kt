/*
 * Holds the editable general settings of one profile of the device held by the root view model and
 * writes changes back through the repository. Loading reads the stored data, maps the profile
 * picked by profileIndex into settings, and keeps the same object in originalSettings. Each
 * behaviour setter builds a changed copy and hands it to updateModel2. updateModel2 sets the field
 * and, unless the root model was empty, merges that profile into the stored profile list and saves
 * it. saveSettings, run by saveCommand, does the same merge from the current field. profileName
 * and profileIndex decide which profile is read and which stored profile is replaced.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.mappers.toDelhiGeneralSettingsModel
import de.melledor.spo.hunting.connectivity.mappers.toDelhiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiCalibrationMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiGeneralSettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiRecordingMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSceneMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiStatusLEDMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomBehaviour
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomMode
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.CPDelhiGeneralSettingsNavigator
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeSafely
import de.melledor.spo.hunting.shared.helpers.ZoomModeHelper
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * This viewModel displays the general settings for delhi
 */
class CPDelhiGeneralSettingsViewModel @Inject constructor(
    val repository: CPDelhiRepository,
    val root: CPOverviewDelhiRootViewModel
) : BaseViewModel() {

    companion object {
        /**
         * Profile index used until another is picked; it equals the profile that
         * preloadSavedSettings reads.
         */
        internal const val DEFAULT_INDEX = 0
    }

    val model = root.delhiModel
    /**
     * Read once at construction. When true, loads are skipped and updateModel2 changes only the
     * local field.
     */
    val isReadOnly = root.isEmptyModel()
    val isConnected = root.connected

    /**
     * The command runs saveSettings and is added to the dispose bag with the other subscriptions.
     */
    val saveCommand = RxCommand<Unit, Unit>(::saveSettings).also { disposeBag.add(it) }

    // region Register backing fields
    val showGpsOnMessageEvent = ObservableField<Unit>()

    val showStandbyOffMessageEvent = ObservableField<Unit>()

    /**
     * Working copy edited by the setters; it starts as a default model with the device id, or 0
     * with no model.
     */
    val settings = ObservableField(
        DelhiGeneralSettingsModel(
            id = model.getFieldValue()?.id?.toInt() ?: 0
        )
    )
    
    /**
     * Set to the same object as settings after each load. Since the setters replace settings with
     * copies, this keeps the loaded values.
     */
    val originalSettings = ObservableField(
        DelhiGeneralSettingsModel(
            id = model.getFieldValue()?.id?.toInt() ?: 0
        )
    )

    val focusAid = ObservableBoolean(false)

    val focusAidEnabled = ObservableBoolean(false)

    val profileName = ObservableField("")

    val profileTitle = ObservableField("")

    /**
     * Chooses which profile loadProfileSettings maps and which profile the saves write. A null
     * index becomes 0 on save and stops the load from changing anything.
     */
    val profileIndex = ObservableField(DEFAULT_INDEX)
    
    val isRecordingModeExpanded = ObservableBoolean(false)
    val isSceneModeExpanded = ObservableBoolean(false)
    val isCalibrationModeExpanded = ObservableBoolean(false)
    val isColorSchemeExpanded = ObservableBoolean(false)
    val isStatusLedExpanded = ObservableBoolean(false)
    val isZoomModeExpanded = ObservableBoolean(false)
    val isZoomBehaviourExpanded = ObservableBoolean(false)
    val isTouchlessStandbyExpanded = ObservableBoolean(false)
    val isBrightnessExpanded = ObservableBoolean(false)
    val isGpsExpanded = ObservableBoolean(false)
    // endregion

    fun updateTouchlessStandby() {
        // Returns without change when there are no settings or no standby state.
        val currentSettings = settings.getFieldValue() ?: return
        val touchLessStandby = currentSettings.touchlessStandbyState ?: return
        // touchlessStandbyState.spinnerTime is an index into timeOptions, and the selected option
        // becomes the standby time.
        val spinnerTime = CPDelhiGeneralSettingsNavigator.timeOptions[touchLessStandby.spinnerTime].toInt()

        updateModel2(settings.getFieldValue()?.copy(
            touchlessStandbyState = touchLessStandby.copy(
                time = spinnerTime,
            )
        ))
    }

    /** Takes the picked timeOptions index as the standby spinner time and its option as the time. */
    fun setTouchlessStandbyTime(index: Int) {
        val currentSettings = settings.getFieldValue() ?: return
        // The index must lie inside timeOptions; here the spinner index and the time are always
        // set together.
        updateModel2(currentSettings.copy(
            touchlessStandbyState = currentSettings.touchlessStandbyState.copy(
                spinnerTime = index,
                time = CPDelhiGeneralSettingsNavigator.timeOptions[index].toInt(),
            )
        ))
    }

    /**
     * Load profile settings and update the view
     */
    fun loadProfileSettings() {
        if (isReadOnly.not()) {
            // Reads the stored data for the device id; with no model, nothing is subscribed.
            model.getFieldValue()?.id
                ?.let(repository::emitTimestamp)
                ?.map {
                    val index = profileIndex.getFieldValue()
                    // A null index leaves every field unchanged.
                    if (index != null) {
                        val newSettings = it.toDelhiGeneralSettingsModel(index)
                        settings.setFieldValue(newSettings)
                        originalSettings.setFieldValue(settings.getFieldValue())
                        // With no stored profiles, the name is made from the index, for example
                        // "Profile 0" for index 0. Otherwise, the index must lie inside the stored
                        // list.
                        profileName.setFieldValue(
                            if (it.profilesData.profiles.isNullOrEmpty()) {
                                "Profile ${index}"
                            } else {
                                it.profilesData.profiles[index].name
                            }
                        )

                        // The title takes the loaded name, so later edits to profileName leave it
                        // as loaded.
                        profileTitle.setFieldValue(profileName.getFieldValue())
                    }
                }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeSafely()
                ?.addToDisposeBag(disposeBag)
        }
    }

    /**
     * Loads the stored settings of the first profile
     */
    fun preloadSavedSettings() {
        // Unlike loadProfileSettings, this always maps profile 0 and leaves profileName,
        // profileTitle and profileIndex alone.
        if (isReadOnly) return

        model.getFieldValue()?.id
            ?.let(repository::emitTimestamp)
            ?.map {
                settings.setFieldValue(it.toDelhiGeneralSettingsModel(0))
                originalSettings.setFieldValue(settings.getFieldValue())
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeSafely()
            ?.addToDisposeBag(disposeBag)
    }

    fun saveSettings(params: Unit): Single<Unit> {
        // Without settings, nothing is read or saved and the result is Unit at once.
        val currentSettings = settings.getFieldValue() ?: run {
            return Single.just(Unit)
        }
        // A null name falls back to "Profile 1", and a null index falls back to 0.
        val currentProfile = profileName.getFieldValue() ?: "Profile 1"
        val currentIndex = profileIndex.getFieldValue()

        val productId = model.getFieldValue()?.id?.toInt() ?: 0
        // copy(productId) replaces the data model's first property with the device id, or 0
        // without a model.
        val updatedMarvaModel = currentSettings.toDelhiSettingsDataModel(
            profileName = currentProfile,
            id = currentIndex ?: 0
        ).copy(productId)

        // Profile orders of the profiles about to be written; stored profiles with these orders
        // get replaced.
        val indexes = updatedMarvaModel.profilesData.profiles.map { it.profileOrder }

        return productId
            .toLong()
            .let(repository::emitTimestamp)
            .flatMap {
                // Profiles that are not being replaced are kept, then all are ordered by profile order
                val cleanedProfileList = it.profilesData.profiles.filterNot { profile -> indexes.contains(profile.profileOrder) }
                // Example: stored orders 0, 1, 2 and a new profile with order 1 keep 0 and 2 from
                // storage, add the new 1, and sort to 0, 1, 2.
                val newProfileList = (cleanedProfileList + updatedMarvaModel.profilesData.profiles).sortedBy { it.profileOrder }
                val newSettings = updatedMarvaModel.copy(profilesData = updatedMarvaModel.profilesData.copy(profiles = newProfileList))
                newSettings
                    .let(repository::saveGeneralSettings)
            }
            .flatMap {
                // Drops the save result so the command yields Unit.
                Single.just(Unit)
            }
    }

    // region Behaviour methods
    fun setZoomMode(zoomMode: DelhiZoomMode, apply: Boolean) {
        // Each setter with an apply flag does nothing when the flag is false.
        if (!apply) return

        val delhiSettings = settings.getFieldValue()
        var delhiCopy: DelhiGeneralSettingsModel? = null
        if (delhiSettings != null) {
            // The current zoom value is turned into steps of the new mode and back into a value,
            // so position and value agree with a step of that mode.
            val zoomSteps = with(ZoomModeHelper) { delhiSettings.zoomSettings.zoomValue.toZoomSteps(zoomMode) }
            val zoomValue = ZoomModeHelper.zoomForStep(zoomMode, zoomSteps)

            delhiCopy = delhiSettings.copy(
                zoomSettings = delhiSettings.zoomSettings.copy(
                    zoomMode = zoomMode,
                    zoomPosition = zoomSteps,
                    zoomValue = zoomValue,
                )
            )
        }
        // With no settings this passes null, which keeps settings null and saves nothing.
        updateModel2(delhiCopy)
    }

    fun setZoomBehaviour(zoomBehaviour: DelhiZoomBehaviour, apply: Boolean) {
        if (!apply) return
        val delhiCopy = settings.getFieldValue()?.let {
            it.copy(
                zoomSettings = it.zoomSettings.copy(
                    zoomBehaviour = zoomBehaviour
                )
            )
        }

        updateModel2(delhiCopy)
    }

    fun setStatusLedMode(statusLEDMode: DelhiStatusLEDMode, apply: Boolean) {
        if (!apply) return

        val delhiCopy = settings.getFieldValue()?.let {
            it.copy(
                delhiStatusLED = if (statusLEDMode == DelhiStatusLEDMode.MANUAL) {
                    it.delhiStatusLED.copy(
                        mode = statusLEDMode,
                        brightness = 500
                    )
                } else {
                    it.delhiStatusLED.copy(
                        mode = statusLEDMode,
                    )
                }
            )
        }
        updateModel2(delhiCopy)
    }

    fun setSceneMode(sceneMode: DelhiSceneMode, apply: Boolean) {
        if (!apply) return

        val delhiCopy = settings.getFieldValue()?.copy(
            sceneMode = sceneMode
        )

        updateModel2(delhiCopy)
    }

    /**
     * Has no apply flag, so every call changes the model.
     */
    fun setRecordingMode(newRecordingMode: DelhiRecordingMode) {
        val delhiCopy = settings.getFieldValue()?.copy(
            recordingMode = newRecordingMode
        )

        updateModel2(delhiCopy)
    }

    fun setColorSchemeMode(delhiColorSchemeMode: DelhiColorSchemeMode, apply: Boolean) {
        if (!apply) return

        val delhiCopy = settings.getFieldValue()?.copy(
            delhiColorScheme = delhiColorSchemeMode
        )

        updateModel2(delhiCopy)
    }

    fun setCalibrationMode(delhiCalibrationMode: DelhiCalibrationMode, apply: Boolean) {
        if (!apply) return

        val delhiCopy = settings.getFieldValue()?.copy(
            nucCalibration = delhiCalibrationMode
        )

        updateModel2(delhiCopy)
    }
    // endregion

    // region Command handler
    fun updateModel2(newSettings: DelhiGeneralSettingsModel?) {
        // The field is set first, also in read-only mode and also for null.
        settings.set(newSettings)

        if (this.isReadOnly.not()) {
            newSettings?.let {
                // A null or blank name is saved as "Profile 1".
                val currentProfile = profileName.getFieldValue()?.let {
                    if (it.isNullOrBlank()) {
                        "Profile 1"
                    } else {
                        it
                    }
                } ?: "Profile 1"
                val currentIndex = profileIndex.getFieldValue()

                val updatedDelhiModel = it.toDelhiSettingsDataModel(
                    profileName = currentProfile,
                    id = currentIndex ?: 0
                )

                val indexes = updatedDelhiModel.profilesData.profiles.map { it.profileOrder }

                // Stored data is read by the new model's connectedProductId through
                // getStateByCode, not by emitTimestamp as in saveSettings. The profile merge that
                // follows matches saveSettings.
                updatedDelhiModel.connectedProductId
                    .let(repository::getStateByCode)
                    .flatMap(
                        {
                            val cleanedProfileList = it.profilesData.profiles.filterNot { profile -> indexes.contains(profile.profileOrder) }
                            val newProfileList = (cleanedProfileList + updatedDelhiModel.profilesData.profiles).sortedBy { it.profileOrder }
                            val newSettings = updatedDelhiModel.copy(profilesData = updatedDelhiModel.profilesData.copy(profiles = newProfileList))
                            repository.saveGeneralSettings(newSettings)
                        }
                    )
                    .subscribeSafely()
                    .addToDisposeBag(disposeBag)
            }
        }
    }
    // endregion
}
