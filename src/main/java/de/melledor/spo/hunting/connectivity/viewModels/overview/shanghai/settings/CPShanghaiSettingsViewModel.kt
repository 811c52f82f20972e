/*
 * Holds one settings-and-profiles snapshot in an observable field and turns user edits into copies
 * of it. Each edit writes the copy back to the field first, and only for a non-demo product also
 * sends it through one of three RxCommands. Pixel-repair, movement and factory-reset calls each
 * take a single reply from the repository on the main thread. They map the integer 1 to Success
 * and any other value to Error, then publish the outcome in one of four result fields. Every
 * subscription and command is added to disposeBag, so it ends with the view model. Until
 * settingsAndProfiles holds a value, the edit methods change nothing and send nothing.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.ble.utils.bleExceptions.BleWrongDataFormatException
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.bluetooth.LegacyBluetoothController
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CommandValue
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiColorMode
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiIconMode
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiShutterMode
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsAndProfilesModel
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel
import de.melledor.spo.hunting.connectivity.repository.CPShanghaiRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPShanghaiRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiRootViewModel
import de.melledor.spo.hunting.core.customs.shanghai.ControlButtons
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import de.melledor.spo.hunting.shared.wrappers.Resource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class CPShanghaiSettingsViewModel @Inject constructor (
    repository: DefaultCPShanghaiRepository,
    root: CPOverviewShanghaiRootViewModel,
    bluetooth: LegacyBluetoothController
) : BaseViewModel() {

    /**
     * The concrete repository and controller are stored under their interface types, so callers of
     * these properties see only the interface members.
     */
    val repository: CPShanghaiRepository = repository
    val bluetoothConnector: ILegacyBluetoothConnector = bluetooth

    /**
     * Read once, at construction. When true, edits change only the local model and no command
     * reaches the device.
     */
    val isOffline = root.isDemoProduct()

    /**
     * Stamped as the id of every settings model that applySettings stores or sends. The factory
     * also reads it as productId.
     */
    var profileIndex: Int = 0

    val isLoading = ObservableBoolean(false)
    val isSaving = ObservableBoolean(false)
    val isPixelRepairActive = ObservableBoolean(false)
    val isPixelRepairAdding = ObservableBoolean(false)
    val isPixelRepairCanceling = ObservableBoolean(false)
    val isPixelRepairCompleting = ObservableBoolean(false)
    val isFactoryResetting = ObservableBoolean(false)
    val isMoving = ObservableBoolean(false)
    var label: String? = null

    /**
     * pixelRepairResult is shared by activatePixelRepair, cancelPixelRepairPoint and
     * movePixelRepairPoint, so it shows whichever of these replied last.
     */
    val factoryResetResult = ObservableField<Resource<Unit>>()
    val pixelRepairResult = ObservableField<Resource<Unit>>()
    val addPixelRepairResult = ObservableField<Resource<Unit>>()
    val completePixelRepairResult = ObservableField<Resource<Unit>>()

    /**
     * Stays null until something sets it. Every setter below reads from it, and each does nothing
     * further when it is null.
     */
    val settingsAndProfiles = ObservableField<ShanghaiSettingsAndProfilesModel>()
    /**
     * Each of the three commands is built with a SettingsSwitchFunction for this view model and a
     * different integer, and is tied to disposeBag.
     */
    val settingsCommand = RxCommand<ShanghaiSettingsModel, ShanghaiSettingsDataModel>(SettingsSwitchFunction(this, 0))
        .disposeWith(disposeBag)
    val profilesCommand = RxCommand<ZeroingProfileRowItemModel, ZeroingProfileRowItemModel>(SettingsSwitchFunction(this, 1))
        .disposeWith(disposeBag)
    val profileSelectCommand = RxCommand<Int, ShanghaiSettingsAndProfilesModel>(SettingsSwitchFunction(this, 2))
        .disposeWith(disposeBag)

    /**
     * Taken from the repository once, when the view model is created.
     */
    val connectionState: Observable<BleConnectionState> = repository.observeConnectionState()


    /**
     * Calls with isChecked false are ignored, so only the option being switched on changes the
     * settings. For example, checking one colour mode sends a single update, and the unchecking of
     * the old mode sends nothing.
     */
    fun setColorMode(newColorMode: ShanghaiColorMode, isChecked: Boolean) {
        if (isChecked) {
            val newSettings = settingsAndProfiles.getFieldValue()?.settings
                ?.copy(colorMode = newColorMode)

            applySettings(newSettings)
        }
    }


    fun setIconMode(newIconMode: ShanghaiIconMode, isChecked: Boolean) {
        if (isChecked) {
            val newSettings = settingsAndProfiles.getFieldValue()?.settings
                ?.copy(iconMode = newIconMode)

            applySettings(newSettings)
        }
    }
    
    /**
     * Works like setColorMode, but changes only shutterMode.
     */
    fun setShutterMode(newShutterMode: ShanghaiShutterMode, isChecked: Boolean) {
        if (isChecked) {
            val newSettings = settingsAndProfiles.getFieldValue()?.settings
                ?.copy(shutterMode = newShutterMode)

            applySettings(newSettings)
        }
    }

    /**
     * A null argument does nothing. The id is forced to profileIndex: with profileIndex 2,
     * settings carrying id 0 are stored and sent with id 2. The field is set before the command
     * runs, so the UI shows the change even offline or if sending fails. If the container is null,
     * the field is set to null and no command is sent.
     */
    fun applySettings(newSettings: ShanghaiSettingsModel?) {
        newSettings?.let {
            val updatedSettings = newSettings.copy(id = profileIndex)
            val updatedContainer = settingsAndProfiles.getFieldValue()?.copy(settings = updatedSettings)
            settingsAndProfiles.set(updatedContainer)
            if (!isOffline) {
                updatedContainer?.settings?.let(settingsCommand::execute)
            }
        }
    }

    /**
     * Exactly the item whose position equals index is marked selected, and all others are cleared.
     * With three names and index 1, the flags become false, true, false. An index outside the list
     * leaves none selected.
     */
    fun selectZeroingProfile(index: Int) {
        val updatedProfileNames =
            settingsAndProfiles.getFieldValue()?.profiles?.profilesNames?.mapIndexed { i, item ->
                item.copy(isSelected = (i == index))
            }
        // The !! is evaluated only when profiles is present. In that case a null profilesNames
        // throws.
        settingsAndProfiles.getFieldValue()?.profiles?.copy(profilesNames = updatedProfileNames!!)?.let {
            settingsAndProfiles.set(settingsAndProfiles.getFieldValue()?.copy(profiles = it))
            if (!isOffline) {
                // Sends the whole updated profile model, not just the chosen index.
                profilesCommand.execute(it)
            }
        }
    }

    fun activatePixelRepair(isOpen: Boolean) {
        val command = when (isOpen) {
            true -> CommandValue.PIXEL_REPAIR_OPEN
            false -> CommandValue.PIXEL_REPAIR_CLOSE
        }
        // observeOn moves the reply to the main thread before any result field is set.
        val result: Single<Int> = repository.sendCommandResult(command).observeOn(AndroidSchedulers.mainThread())

        val disposable = result.subscribe({ result ->
            pixelRepairResult.set(
                when (result) {
                    // Only a reply of 1 counts as success. Any other number becomes an Error
                    // carrying BleWrongDataFormatException. Stream errors are passed on as Error
                    // with the original throwable.
                    1 -> Resource.Success(Unit)
                    else -> Resource.Error(BleWrongDataFormatException())
                }
            )

        }, { throwable ->
            pixelRepairResult.set(Resource.Error(throwable))
        })
        // Ties the subscription to disposeBag, so a pending reply is dropped when the bag is
        // disposed.
        disposable.disposeWith(disposeBag)
    }

    /**
     * Takes its reply from readCount and reports in addPixelRepairResult, which no other method
     * writes.
     */
    fun addPixelRepairPoint() {
        val result = repository.readCount().observeOn(AndroidSchedulers.mainThread())

        val disposable = result.subscribe({ result ->
            addPixelRepairResult.set(
                when (result) {
                    1 -> Resource.Success(Unit)
                    else -> Resource.Error(BleWrongDataFormatException())
                }
            )

        }, { throwable ->
            addPixelRepairResult.set(Resource.Error(throwable))
        })

        disposable.disposeWith(disposeBag)
    }

    /**
     * Takes its reply from readSyncState and reports in the shared pixelRepairResult.
     */
    fun cancelPixelRepairPoint() {
        val result = repository.readSyncState().observeOn(AndroidSchedulers.mainThread())

        val disposable = result.subscribe({ result ->
            pixelRepairResult.set(
                when (result) {
                    1 -> Resource.Success(Unit)
                    else -> Resource.Error(BleWrongDataFormatException())
                }
            )
        }, { throwable ->
            pixelRepairResult.set(Resource.Error(throwable))
        })
        disposable.disposeWith(disposeBag)
    }

    /**
     * Takes its reply from readFirmwareVersion and reports in completePixelRepairResult. As
     * elsewhere, only the value 1 is success.
     */
    fun completePixelRepairPoint() {
        val result = repository.readFirmwareVersion().observeOn(AndroidSchedulers.mainThread())
        val disposable = result.subscribe({ result ->
            completePixelRepairResult.set(
                when (result) {
                   1 -> Resource.Success(Unit)
                    else -> Resource.Error(BleWrongDataFormatException())
                }
            )
        }, { throwable ->
            completePixelRepairResult.set(Resource.Error(throwable))
        })

        disposable.disposeWith(disposeBag)
    }

    fun factoryReset() {
        // Loading is published before subscribing, so observers see a pending state until the
        // reply or error arrives.
        factoryResetResult.set(Resource.Loading())
        val result = repository.readSyncProgress().observeOn(AndroidSchedulers.mainThread())

        val disposable = result.subscribe({ result ->
            factoryResetResult.set(
                when (result) {
                    1 -> Resource.Success(Unit)
                    else -> Resource.Error(BleWrongDataFormatException())
                }
            )
        }, { throwable ->
            // A disconnect is treated as a successful reset
            val result: Resource<Unit> = if (throwable is BleDisconnectedException) {
                Resource.Success(Unit)
            } else {
                // Any error other than a disconnect is reported as it is.
                Resource.Error(throwable)
            }
            factoryResetResult.set(result)
        }
        )

        disposable.disposeWith(disposeBag)
    }

    /**
     * Maps four sectors and two step sizes to eight commands. For example, LEFT with isBigStep
     * false gives PIXEL_REPAIR_LEFT_SMALL_STEP. Both inner when expressions must cover every
     * Sector value to compile.
     */
    fun movePixelRepairPoint(direction: ControlButtons.Sector, isBigStep: Boolean) {
        val command = when (isBigStep) {
            true -> when (direction) {
                ControlButtons.Sector.TOP -> CommandValue.PIXEL_REPAIR_UP_BIG_STEP
                ControlButtons.Sector.BOTTOM -> CommandValue.PIXEL_REPAIR_DOWN_BIG_STEP
                ControlButtons.Sector.LEFT -> CommandValue.PIXEL_REPAIR_LEFT_BIG_STEP
                ControlButtons.Sector.RIGHT -> CommandValue.PIXEL_REPAIR_RIGHT_BIG_STEP
            }

            false -> when (direction) {
                ControlButtons.Sector.TOP -> CommandValue.PIXEL_REPAIR_UP_SMALL_STEP
                ControlButtons.Sector.BOTTOM -> CommandValue.PIXEL_REPAIR_DOWN_SMALL_STEP
                ControlButtons.Sector.LEFT -> CommandValue.PIXEL_REPAIR_LEFT_SMALL_STEP
                ControlButtons.Sector.RIGHT -> CommandValue.PIXEL_REPAIR_RIGHT_SMALL_STEP
            }
        }

        // Uses executeCommand rather than sendCommandResult. The reply is judged by the same
        // 1-means-success rule.
        val result = repository.executeCommand(command).observeOn(AndroidSchedulers.mainThread())
        val disposable = result.subscribe({ result ->
            pixelRepairResult.set(
                when (result) {
                    1 -> Resource.Success(Unit)
                    else -> Resource.Error(BleWrongDataFormatException())
                }
            )
        }, { throwable ->
            pixelRepairResult.set(Resource.Error(throwable))
        })
        disposable.disposeWith(disposeBag)
    }
}
