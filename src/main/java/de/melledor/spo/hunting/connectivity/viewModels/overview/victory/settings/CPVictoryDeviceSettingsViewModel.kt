/*
 * Backs a device settings screen by exposing the root view model's observable setting fields and
 * turning them into a save or a reset through two promise commands. Saving reads the current
 * victory model from the root and builds new menu settings from the fields. It then copies the
 * other properties into a new model stamped with the current time as its edit time. In demo mode
 * that model goes straight into the overview root; otherwise the service persists it and the
 * response updates the overview root and the title. Resetting writes fixed defaults back into the
 * same fields on the UI thread.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.victory.settings

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.exceptions.ThrowableDemoMode
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductTargetModeRes
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductUnitsInDeviceRes
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryMenuSettingsModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.connectivity.models.victory.enums.VictoryButtonOrientationRes
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.models.connectivity.victory.enums.ConnectedProductTargetMode
import de.melledor.spo.hunting.domain.models.connectivity.victory.enums.ConnectedProductUnitsInDevice
import de.melledor.spo.hunting.domain.models.connectivity.victory.enums.VictoryButtonOrientation
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothTransmiter
import org.jdeferred.Promise
import org.joda.time.DateTime
import javax.inject.Inject

class CPVictoryDeviceSettingsViewModel @Inject constructor(root : CPVictoryDeviceSettingsRootViewModel,
                                                            bluetooth: ILegacyBluetoothTransmiter,
                                                            service: IConnectedProductService)
{
    val rootViewModel : CPVictoryDeviceSettingsRootViewModel = root
    val bluetoothTransmitter : ILegacyBluetoothTransmiter = bluetooth
    val connectedProductService : IConnectedProductService = service

    /**
     * Read once at construction, so a later change to the root's demo flag does not switch this
     * view model between local and service saves.
     */
    val isDemoMode : Boolean = rootViewModel.overviewRoot.demoMode
    val bindableNumeric = rootViewModel.displayBrightness
    val unitsInDevice = rootViewModel.unitsInDevice
    val buttonOrientation = rootViewModel.buttonOrientation
    val targetMode = rootViewModel.targetMode
    val firstIntegerSetting = rootViewModel.favouriteBallistic
    val secondIntegerSetting = rootViewModel.favouriteResultDisplay
    val saveEnabled = ObservableField<Boolean>(true)

    init
    {
        rootViewModel.victoryModel.getFieldValue()?.serialNumber
    }

    /**
     * Both commands pass Unit to their function and expose the returned promise; neither needs
     * input from the view.
     */
    val saveCommand = PromiseCommand(::save)
    val setDefaultValuesCommand = PromiseCommand(::setDefaultValues)

    val firmwareVersion = rootViewModel.ballisticName

    val userConfigurations = rootViewModel.userConfiguration

    /**
     * Rejects with a plain Throwable when the root holds no victory model, with ThrowableDemoMode
     * in demo mode, and with ThrowableNothingToSave when nothing changed; otherwise it resolves
     * with the service response.
     */
    private fun save(unit: Unit) : Promise<VictoryModel, Throwable, Int>
    {
        // Null fields fall back to fixed values: for example, a null units field saves Meter, a
        // null orientation saves Left, and null favourites save 0.
        return rootViewModel.victoryModel.getFieldValue()?.let { productModel ->

            val menuSettings = VictoryMenuSettingsModel(
                    displayBrightness = bindableNumeric.value.toInt(),
                    unitsInDevice = unitsInDevice.getFieldValue()?.toDomain() ?: ConnectedProductUnitsInDevice.Meter,
                    buttonOrientation = buttonOrientation.getFieldValue()?.toDomain() ?: VictoryButtonOrientation.Left,
                    targetMode = targetMode.getFieldValue()?.toDomain() ?: ConnectedProductTargetMode.Best,
                    favouriteBallistic = firstIntegerSetting.getFieldValue() ?: 0,
                    favouriteResultDisplay = secondIntegerSetting.getFieldValue() ?: 0)

            // Only menuSettings and lastEditTimestamp differ from the stored model;
            // lastSyncTimestamp is carried over unchanged.
            val model = VictoryModel(
                    id = productModel.id,
                    name = productModel.name,
                    serialNumber = productModel.serialNumber,
                    modified = productModel.modified,
                    firmwareVersion = productModel.firmwareVersion,
                    created = productModel.created,
                    type = productModel.type,
                    lastSyncTimestamp = productModel.lastSyncTimestamp,
                    lastEditTimestamp = DateTime.now(),
                    displayConfigurations = productModel.displayConfigurations,
                    menuSettings = menuSettings,
                    usageData = productModel.usageData,
                    ballisticConfigurations = productModel.ballisticConfigurations)


            // The demo branch never calls the service; it only updates the overview root, then
            // returns a rejected promise so that done handlers never run.
            if(isDemoMode)
            {
                rootViewModel.overviewRoot.model.setFieldValue(model)
                rootViewModel.overviewRoot.lastSyncTimestamp.setFieldValue(model.lastSyncTimestamp)
                rootViewModel.overviewRoot.lastEditTimestamp.setFieldValue(model.lastEditTimestamp)
                Deferred<VictoryModel, Throwable, Int>().reject(ThrowableDemoMode())
            }
            else
            {
                // Nothing to save when both the firmware version and the menu settings are unchanged
                if (!((rootViewModel.title.getFieldValue()?.equals(productModel.firmwareVersion) ?: false) and (productModel.menuSettings == menuSettings)))
                {
                    // A null title makes the firmware comparison false, so the save still goes
                    // ahead when the menu settings are equal; for example, title null and equal
                    // settings gives false and true, negated to true.
                    connectedProductService.saveConnectedProduct(model).thenMap { response ->

                        rootViewModel.overviewRoot.model.setFieldValue(response)
                        rootViewModel.overviewRoot.lastSyncTimestamp.setFieldValue(response.lastSyncTimestamp)
                        rootViewModel.overviewRoot.lastEditTimestamp.setFieldValue(response.lastEditTimestamp)
                        rootViewModel.title.set(response.firmwareVersion)
                        return@thenMap response
                    }
                }
                else
                {
                    Deferred<VictoryModel, Throwable, Int>().reject(ThrowableNothingToSave())
                }
            }
        } ?: Deferred<VictoryModel, Throwable, Int>().reject(Throwable())
    }

    /**
     * Resolves at once with Unit; the defaults are written in the done callback on the UI thread:
     * brightness 5, Meter, Best, Right, and 0 for both favourites. The default orientation is
     * Right, while save falls back to Left for a null orientation.
     */
    private fun setDefaultValues(unit: Unit) : Promise<Unit, Throwable, Int>
    {
        return unit.toDeferred().onDoneOnUiThread {

            bindableNumeric.setIntValue(5)
            unitsInDevice.setFieldValue(ConnectedProductUnitsInDeviceRes.Meter)
            targetMode.setFieldValue(ConnectedProductTargetModeRes.Best)
            buttonOrientation.setFieldValue(VictoryButtonOrientationRes.Right)
            firstIntegerSetting.setFieldValue(0)
            secondIntegerSetting.setFieldValue(0)
        }
    }
}
