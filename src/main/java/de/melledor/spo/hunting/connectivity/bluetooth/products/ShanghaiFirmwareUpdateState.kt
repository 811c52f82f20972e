package de.melledor.spo.hunting.connectivity.bluetooth.products

/**
 * A sealed class to model and direct different scenarios for the update steps.
 */
sealed class ShanghaiFirmwareUpdateState {

    /**
     * State within the flow when the update of the firmware starts.
     */
    object Initial : ShanghaiFirmwareUpdateState()

    /**
     * Start sending the file.
     */
    class StartSendFile(val size: Int) : ShanghaiFirmwareUpdateState()

    /**
     * File was transferred.
     */
    object FinishSendFile : ShanghaiFirmwareUpdateState()

    /**
     * Success result of the whole firmware update process.
     */
    object Success : ShanghaiFirmwareUpdateState()

    /**
     * Error on firmware update.
     */
    object Error : ShanghaiFirmwareUpdateState()
}
