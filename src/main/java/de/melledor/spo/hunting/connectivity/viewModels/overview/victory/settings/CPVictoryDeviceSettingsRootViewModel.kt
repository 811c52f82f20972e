/*
 * Holds the bindable state of a device settings screen, mirroring the menu settings of the
 * VictoryModel that the overview root view model exposes. initCommand runs initialize, which
 * copies a given model's menu values into the observable fields inside the done step of a
 * deferred. Callbacks registered at construction chain the fields together: a change of the root
 * model re-reads both favourites, and a change of a favourite resolves ballisticName or
 * userConfiguration by looking up a user entry by its position in the device. These callbacks
 * exist from construction on, so every later write to the watched fields goes through them.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.victory.settings

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductTargetModeRes
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductUnitsInDeviceRes
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryUserConfigurationsModel
import de.melledor.spo.hunting.connectivity.models.victory.enums.VictoryButtonOrientationRes
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothTransmiter

import java.text.NumberFormat

import javax.inject.Inject

import org.jdeferred.Promise

class CPVictoryDeviceSettingsRootViewModel @Inject constructor(
    val overviewRoot: CPOverviewVictoryRootViewModel,
    val bluetooth: ILegacyBluetoothTransmiter,
    val service: IConnectedProductService,
) {
    /**
     * The same observable as overviewRoot.model, which the favourite callbacks below read
     * directly.
     */
    val victoryModel = overviewRoot.model

    val unitsInDevice = ObservableField<ConnectedProductUnitsInDeviceRes>(ConnectedProductUnitsInDeviceRes.Meter)
    val buttonOrientation = ObservableField<VictoryButtonOrientationRes>(VictoryButtonOrientationRes.Right)
    val targetMode = ObservableField<ConnectedProductTargetModeRes>(ConnectedProductTargetModeRes.Best)
    /**
     * Starts at 0, below both user thresholds; the callbacks are not run for the initial value, so
     * ballisticName stays "" and userConfiguration stays null until a value is written.
     */
    val favouriteBallistic = ObservableField<Int?>(0)
    val favouriteResultDisplay = ObservableField<Int?>(0)
    /**
     * Shares the firmware version observable of the overview root rather than holding its own
     * copy.
     */
    val title = overviewRoot.firmwareVersion
    val ballisticName = ObservableField<String>("")
    val userConfiguration = ObservableField<VictoryUserConfigurationsModel?>()
    val initCommand = PromiseCommand(::initialize)

    /**
     * The format uses the default locale with no grouping and exactly one fraction digit, so 1234
     * prints as 1234.0 in an English locale.
     */
    val displayBrightness = BindableNumeric(
        null,
        NumberFormat
            .getNumberInstance()
            .apply {
                isGroupingUsed = false
                maximumFractionDigits = 1
                minimumFractionDigits = 1
            }
    )

    init {
        favouriteBallistic.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A null favourite is skipped, leaving ballisticName as it was.
                favouriteBallistic.getFieldValue()?.let { favourite ->
                    ballisticName.setFieldValue(
                        // Favourites from 9 on refer to the user ballistic profiles
                        when {
                            // Values of 9 and up select a user profile by position: 11 picks the
                            // profile whose positionInDevice is 2. If the model, its
                            // configurations, a matching profile or its name is missing, return
                            // leaves onPropertyChanged without writing, so the old name stays;
                            // values below 9 clear the name to "".
                            favourite >= 9 -> overviewRoot.model.getFieldValue()
                                ?.ballisticConfigurations
                                ?.userProfiles
                                ?.firstOrNull {
                                    it.positionInDevice == favourite - 9
                                }
                                ?.name ?: return
                            else -> ""
                        }
                    )
                }
            }
        })

        favouriteResultDisplay.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                favouriteResultDisplay.getFieldValue()?.let { favourite ->
                    userConfiguration.setFieldValue(
                        // Favourites from 7 on refer to the user display configurations
                        when {
                            // Same scheme with an offset of 7: favourite 7 selects position 0. No
                            // match returns without writing, keeping the previous configuration;
                            // values below 7 set it to null.
                            favourite >= 7 -> overviewRoot.model.getFieldValue()
                                ?.displayConfigurations
                                ?.userConfigurations
                                ?.firstOrNull {
                                    it.positionInDevice == favourite - 7
                                }
                                ?: return
                            else -> null
                        }
                    )
                }
            }
        })

        victoryModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A null model or null menuSettings writes null into both favourites, and their
                // callbacks skip null values, so ballisticName and userConfiguration keep their
                // last values.
                favouriteBallistic.setFieldValue(
                    victoryModel
                        .getFieldValue()
                        ?.menuSettings
                        ?.favouriteBallistic
                )

                favouriteResultDisplay.setFieldValue(
                    victoryModel
                        .getFieldValue()
                        ?.menuSettings
                        ?.favouriteResultDisplay
                )
            }
        })
    }

    /**
     * With a null model the deferred still completes, but no field is touched.
     */
    private fun initialize(victoryModelDomain: VictoryModel?): Promise<Unit, Throwable, Int> = Unit
        .toDeferred()
        .onDone {
            victoryModelDomain?.let { model ->
                model.menuSettings.let { menu ->
                    displayBrightness.setIntValue(menu.displayBrightness)
                    // Each domain enum is mapped through the matching fromDomain before it is
                    // stored.
                    unitsInDevice.setFieldValue(
                        ConnectedProductUnitsInDeviceRes.fromDomain(
                            menu.unitsInDevice
                        )
                    )
                    buttonOrientation.setFieldValue(
                        VictoryButtonOrientationRes.fromDomain(
                            menu.buttonOrientation
                        )
                    )
                    targetMode.setFieldValue(
                        ConnectedProductTargetModeRes.fromDomain(
                            menu.targetMode
                        )
                    )
                    // Writing the favourites here also runs the callbacks from init, which resolve
                    // names and user configurations against overviewRoot.model, not against the
                    // victoryModelDomain passed in.
                    favouriteBallistic.setFieldValue(
                        menu.favouriteBallistic
                    )
                    favouriteResultDisplay.setFieldValue(
                        menu.favouriteResultDisplay
                    )
                }
            }
        }

    companion object
}
