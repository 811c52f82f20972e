/*
 * Holds the state of the color scheme editor for the selected device and reads and writes the
 * user's custom scheme through the repository. preloadSavedSettings fetches the stored settings,
 * keeps the general settings and all custom schemes, and copies the selected user's scheme into
 * the name fields and both color lists. saveCommand later runs saveColorScheme, which rebuilds the
 * full settings payload from generalSettings, swaps in the edited scheme and sends it. Saving
 * therefore relies on preloadSavedSettings having filled generalSettings and customColorSchemes
 * first.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.colors

import android.graphics.Color

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.fragments.productscards.IndexedConsumer
import de.melledor.spo.hunting.connectivity.mappers.toDelhiGeneralSettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.CPDelhiColorModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeUser
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiGeneralSettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.toColorModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.CustomColorScheme
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiProfilesData
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsDataModel
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.extensions.asDisposable
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class CPDelhiColorSchemeViewModel @Inject constructor(
    val repository: CPDelhiRepository,
    val root: CPOverviewDelhiRootViewModel
) : BaseViewModel() {

    companion object {
        const val defaultId = 0

        /**
         * Builds the payload from the view model's current fields and emits Unit once the
         * repository save succeeds.
         */
        fun saveColorScheme(model: CPDelhiColorSchemeViewModel): Single<Unit> {
            val selectedColors = model.selectedColors.toColorModel()

            // The scheme order is the selected user's id minus one, so a user with id 2 writes
            // order 1; with no user the order is 0, and a null name falls back to the fixed
            // default.
            val scheme = CustomColorScheme(
                colors = selectedColors,
                name = model.schemeName.get() ?: "User 1",
                order = (model.selectedUser.getFieldValue()?.let { it.id - 1 } ?: 0)
            )

            // Only a stored scheme with the same order is replaced; if none matches, the list is
            // sent without the edited scheme.
            val mapped = model.customColorSchemes.map {
                if (it.order == scheme.order)
                    scheme
                else
                    it
            }

            // A single profile at order 0 is written, with every other setting copied back from
            // generalSettings; brightness and contrast are lowered by one, so level 3 is sent as
            // 2.
            val data = model.generalSettings.getFieldValue()?.let {
                DelhiSettingsDataModel(
                    it.id,
                    DelhiProfilesData(
                        profiles = listOf(
                            DelhiSettingsData(
                                name = "Profile 1",
                                profileOrder = 0,
                                recordingMode = it.recordingMode.id,
                                isAutomatedBrightnessControllOn = it.displaySettings.isAutomatedBrightness,
                                brightness = it.displaySettings.brightnessLevel - 1,
                                contrast = it.displaySettings.contrastLevel - 1,
                                nucCalibration = it.nucCalibration.id,
                                sceneMode = it.sceneMode.id,
                                isMicrophoneRecordingOn = it.isMicrophoneEnabled,
                                isTouchlessStandbyOn = it.touchlessStandbyState.isActive,
                                touchlessStandbyDurationInSec = it.touchlessStandbyState.time,
                                statusLed = it.delhiStatusLED.mode.id,
                                statusLEDBrightness = it.delhiStatusLED.brightness,
                                isGpsOn = it.isGPSEnabled,
                                mainZoomStep = it.zoomSettings.zoomMode.step,
                                mainZoomBehaviour = it.zoomSettings.zoomBehaviour.id,
                                colorScheme = it.delhiColorScheme.ordinal,
                                customColorSchemes = mapped
                            )
                        )
                    )
                )
            }

            // Without settings, or when the connected product id is 0, nothing is sent and Unit is
            // emitted at once.
            return if (data != null && data.connectedProductId != 0) {
                model.repository.saveGeneralSettings(data)
                    .flatMap { Single.just(Unit) }
            } else {
                Single.just(Unit)
            }
        }

        // Linear interpolation of each RGB channel from start to end
        fun blendColors(position: Float, start: Int, end: Int): Int {
            // Position 0 gives start and 1 gives end; for red channels 200 and 100 at 0.5 the
            // result is (100 - 200) * 0.5 + 200 = 150. Results are truncated toward zero, and the
            // output is opaque because alpha is not carried over.
            val red = Color.red(start)
            val green = Color.green(start)
            val blue = Color.blue(start)
            return Color.rgb(
                ((Color.red(end) - red) * position + red).toInt(),
                ((Color.green(end) - green) * position + green).toInt(),
                ((Color.blue(end) - blue) * position + blue).toInt()
            )
        }
    }

    val selectedModel = root.delhiModel
    /**
     * Starts with default settings keyed by the selected model's id as an Int, or by 0 when no
     * model is set.
     */
    val generalSettings = ObservableField(
        DelhiGeneralSettingsModel(
            selectedModel.getFieldValue()?.let { it.id.toInt() } ?: 0
        )
    )
    val customColorSchemes = ObservableArrayList<CustomColorScheme>()
    val enabled = ObservableBoolean(false)
    /**
     * Both lists receive the same colors on load; selectedColors is the list that saveColorScheme
     * sends.
     */
    val selectedColors: ObservableArrayList<CPDelhiColorModel> = ObservableArrayList()
    val savedColors: ObservableArrayList<CPDelhiColorModel> = ObservableArrayList()
    val selectedUser = ObservableField(DelhiColorSchemeUser.USER_ONE)
    val schemeName = ObservableField("")
    val displayName = ObservableField("")
    /**
     * Registered in disposeBag together with the preload subscription.
     */
    val saveCommand = RxCommand<Unit, Unit> { saveColorScheme(this) }.also { disposeBag.add(it) }
    val busy = ObservableBoolean(false)

    fun preloadSavedSettings() {
        // Returns without loading when no model or no user is selected.
        val delhiId = selectedModel.getFieldValue()?.let { it.id } ?: return
        val colorSchemeOrder = selectedUser.getFieldValue()?.let { it.id - 1 } ?: return

        repository.emitTimestamp(delhiId)
            .doOnSuccess(IndexedConsumer(20, { t ->
                run {
                    val model = t as DelhiSettingsDataModel
                    generalSettings.setFieldValue(model.toDelhiGeneralSettingsModel(0))
                    // Only the first profile is read, so the payload must contain at least one
                    // profile.
                    customColorSchemes.replaceAll(model.profilesData.profiles[0].customColorSchemes)

                    // No break follows a match, so if several schemes share the order, the last
                    // one fills the fields.
                    for (scheme in model.profilesData.profiles[0].customColorSchemes) {
                        // Only the scheme of the selected user is loaded
                        if (scheme.order == colorSchemeOrder) {
                            // Stored channels are packed into opaque color ints while each color
                            // keeps its order.
                            val colors = scheme.colors.map {
                                CPDelhiColorModel(Color.rgb(it.red, it.green, it.blue), it.order)
                            }

                            schemeName.setFieldValue(scheme.name)
                            selectedColors.replaceAll(colors)
                            savedColors.replaceAll(colors)
                            displayName.setFieldValue(scheme.name)
                        }
                    }
                }
            }))
            .observeOn(AndroidSchedulers.mainThread())
            .asDisposable()
            .disposeWith(disposeBag)
    }

}
