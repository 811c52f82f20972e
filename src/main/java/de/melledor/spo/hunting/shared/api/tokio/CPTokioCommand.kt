/*
 * Describes each device command as a small object that fixes a one-byte command code from
 * CommandNumber and a CommandMode, grouped into sealed families by feature. CPTokioCommandBuilder
 * reads only these two properties and writes them after the 01 byte of every frame. Payload bytes
 * travel separately, as its payload argument. The byte-array constants on some classes, and the
 * part-based payload of the file download classes, are values a caller passes there, since no
 * class attaches them to the frame itself. Instances hold no state beyond a chosen FilePart.
 */
package de.melledor.spo.hunting.shared.api.tokio

object CPTokioCommand {
    /**
     * Ssid and Password are WRITE; WifiReboot, FactoryReset, ResetSettings and EmulateButton are
     * DO; the rest are READ. These classes carry no value bytes, so an SSID or password goes in
     * buildCommand's payload argument.
     */
    sealed class GeneralCommands : ITokioCommands {
        class Battery : GeneralCommands() {
            override val commandCode: Byte = CommandNumber.BATTERY.value
            override val commandMode: CommandMode = CommandMode.READ
        }

        class SerialNumber : GeneralCommands() {
            override val commandCode: Byte = CommandNumber.SERIAL_NUMBER.value
            override val commandMode: CommandMode = CommandMode.READ
        }

        class Storage : GeneralCommands() {
            override val commandCode: Byte = CommandNumber.STORAGE_SPACE.value
            override val commandMode: CommandMode = CommandMode.READ
        }

        class Ssid : GeneralCommands() {
            override val commandCode: Byte = CommandNumber.WIFI_SSID.value
            override val commandMode: CommandMode = CommandMode.WRITE
        }

        class Password : GeneralCommands() {
            override val commandCode: Byte = CommandNumber.WIFI_PASSWORD.value
            override val commandMode: CommandMode = CommandMode.WRITE
        }

        class WifiReboot : GeneralCommands() {
            override val commandCode: Byte = CommandNumber.WIFI_REBOOT.value
            override val commandMode: CommandMode = CommandMode.DO
        }

        class FactoryReset : GeneralCommands() {
            override val commandCode: Byte = CommandNumber.FACTORY_RESET.value
            override val commandMode: CommandMode = CommandMode.DO
        }

        class ResetSettings : GeneralCommands() {
            override val commandCode: Byte = CommandNumber.RESET_SETTINGS.value
            override val commandMode: CommandMode = CommandMode.DO
        }

        class EmulateButton :
            GeneralCommands() {
            override val commandCode: Byte = CommandNumber.EMULATE_BUTTON.value
            override val commandMode: CommandMode = CommandMode.DO

            /**
             * EmulateButton's codes 0x01 to 0x08 sit in the companion object, so they are read as
             * EmulateButton.buttonCode1 without an instance; each is a one-byte array for the
             * payload argument.
             */
            companion object {
                val buttonCode1 = byteArrayOf(0x01)
                val buttonCode2 = byteArrayOf(0x02)
                val buttonCode3 = byteArrayOf(0x03)
                val buttonCode4 = byteArrayOf(0x04)
                val buttonCode5 = byteArrayOf(0x05)
                val buttonCode6 = byteArrayOf(0x06)
                val buttonCode7 = byteArrayOf(0x07)
                val buttonCode8 = byteArrayOf(0x08)
            }
        }
    }

    /**
     * Every class here uses WRITE except DateTime, which uses DO.
     */
    sealed class SettingsCommands : ITokioCommands {
        class AutoCalibration : SettingsCommands() {
            override val commandCode: Byte = CommandNumber.AUTO_CALIBRATION.value
            override val commandMode: CommandMode = CommandMode.WRITE
            /**
             * onValue and offValue are instance properties, unlike the companion constants of
             * other classes, so they are read from an instance such as AutoCalibration().onValue.
             */
            val onValue = byteArrayOf(0x01)
            val offValue = byteArrayOf(0x00)
        }

        class Contrast : SettingsCommands() {
            override val commandCode: Byte = CommandNumber.CONTRAST.value
            override val commandMode: CommandMode = CommandMode.WRITE
        }

        class Brightness : SettingsCommands() {
            override val commandCode: Byte = CommandNumber.BRIGHTNESS.value
            override val commandMode: CommandMode = CommandMode.WRITE
        }

        class SceneMode :
            SettingsCommands() {
            override val commandCode: Byte = CommandNumber.SCENE_MODE.value
            override val commandMode: CommandMode = CommandMode.WRITE
        }

        class ColorMode :
            SettingsCommands() {
            override val commandCode: Byte = CommandNumber.COLOR_MODE.value
            override val commandMode: CommandMode = CommandMode.WRITE
        }

        class ActiveColorMode :
            SettingsCommands() {
            override val commandCode: Byte = CommandNumber.ACTIVE_COLOR_MODE_LIST.value
            override val commandMode: CommandMode = CommandMode.WRITE
        }

        class Language : SettingsCommands() {
            override val commandCode: Byte = CommandNumber.LANGUAGE.value
            override val commandMode: CommandMode = CommandMode.WRITE
        }

        class SmartStandbyModel : SettingsCommands() {
            override val commandCode: Byte = CommandNumber.SMART_STANDBY_MODE.value
            override val commandMode: CommandMode = CommandMode.WRITE
            /**
             * Same one-byte on and off payloads as AutoCalibration, also read per instance.
             */
            val onValue = byteArrayOf(0x01)
            val offValue = byteArrayOf(0x00)
        }

        class AutoOffTime :
            SettingsCommands() {
            override val commandCode: Byte = CommandNumber.AUTO_OFF_TIME.value
            override val commandMode: CommandMode = CommandMode.WRITE
        }

        class IconMode :
            SettingsCommands() {
            override val commandCode: Byte = CommandNumber.ICON_MODE.value
            override val commandMode: CommandMode = CommandMode.WRITE
        }

        class IconOptimization :
            SettingsCommands() {
            override val commandCode: Byte = CommandNumber.ICON_OPTIMIZATION.value
            override val commandMode: CommandMode = CommandMode.WRITE
        }

        class ClipOnMagnification :
            SettingsCommands() {
            override val commandCode: Byte = CommandNumber.CLIP_ON_MAGNIFICATION.value
            override val commandMode: CommandMode = CommandMode.WRITE
        }

        class TimeFormat :
            SettingsCommands() {
            override val commandCode: Byte = CommandNumber.TIME_FORMAT.value
            override val commandMode: CommandMode = CommandMode.WRITE
        }

        /**
         * DateTime holds no time bytes itself; whatever the caller passes as payload follows its
         * DO mode byte.
         */
        class DateTime : SettingsCommands() {
            override val commandCode: Byte = CommandNumber.DATE_TIME.value
            override val commandMode: CommandMode = CommandMode.DO
        }
    }

    /**
     * ReadImageShift, WriteImageShift, DoImageShift and ExecuteImageShift all use IMAGE_SHIFT
     * (0xE7), so the mode byte, 00, 01, 02 or 03, is what separates their frames.
     */
    sealed class ImageShiftCommands : ITokioCommands {
        class PreCalibration :
            ImageShiftCommands() {
            override val commandCode: Byte = CommandNumber.PRE_CALIBRATION.value
            override val commandMode: CommandMode = CommandMode.READ
        }

        class ReadImageShift :
            ImageShiftCommands() {
            override val commandCode: Byte = CommandNumber.IMAGE_SHIFT.value
            override val commandMode: CommandMode = CommandMode.READ
        }

        class WriteImageShift :
            ImageShiftCommands() {
            override val commandCode: Byte = CommandNumber.IMAGE_SHIFT.value
            override val commandMode: CommandMode = CommandMode.WRITE
        }

        class DoImageShift :
            ImageShiftCommands() {
            override val commandCode: Byte = CommandNumber.IMAGE_SHIFT.value
            override val commandMode: CommandMode = CommandMode.DO
        }

        class ExecuteImageShift :
            ImageShiftCommands() {
            override val commandCode: Byte = CommandNumber.IMAGE_SHIFT.value
            override val commandMode: CommandMode = CommandMode.EXT
            /**
             * argument0 to argument5 are one-byte payloads 0x00 to 0x05; with argument2 the
             * specific bytes become 01 E7 03 02 and the length byte 05.
             */
            val argument0 = byteArrayOf(0x00)
            val argument1 = byteArrayOf(0x01)
            val argument2 = byteArrayOf(0x02)
            val argument3 = byteArrayOf(0x03)
            val argument4 = byteArrayOf(0x04)
            val argument5 = byteArrayOf(0x05)
        }

        /**
         * Saving uses a separate code, IMAGE_SHIFT_SAVE, rather than another mode of IMAGE_SHIFT.
         */
        class SaveImageShift : ImageShiftCommands() {
            override val commandCode: Byte = CommandNumber.IMAGE_SHIFT_SAVE.value
            override val commandMode: CommandMode = CommandMode.DO
        }
    }

    sealed class PixelCorrectionCommands : ITokioCommands {
        /**
         * openCode and closeCode are instance properties, read from an OpenClose instance, and go
         * in the DO frame's payload.
         */
        class OpenClose :
            PixelCorrectionCommands() {
            override val commandCode: Byte = CommandNumber.CORRECTION_OPEN_CLOSE.value
            override val commandMode: CommandMode = CommandMode.DO
            /**
             * 0xC1 is 193, beyond Byte's range of -128 to 127, so toByte stores it as -63 with the
             * same bits; 0x40 fits unchanged.
             */
            val openCode = byteArrayOf(0xC1.toByte())
            val closeCode = byteArrayOf(0x40)
        }

        class Scan :
            PixelCorrectionCommands() {
            override val commandCode: Byte = CommandNumber.DEAD_PIXEL_SCAN.value
            override val commandMode: CommandMode = CommandMode.DO
        }

        class AddCancel :
            PixelCorrectionCommands() {
            override val commandCode: Byte = CommandNumber.DEAD_PIXEL_ADD_CANCEL.value
            override val commandMode: CommandMode = CommandMode.WRITE

            /**
             * addCode and cancelCode are companion constants, so AddCancel.addCode needs no
             * instance; either goes in the WRITE frame's payload.
             */
            companion object {
                val addCode = byteArrayOf(0x01)
                val cancelCode = byteArrayOf(0x02)
            }
        }

        class Save :
            PixelCorrectionCommands() {
            override val commandCode: Byte = CommandNumber.DEAD_PIXEL_SAVE.value
            override val commandMode: CommandMode = CommandMode.DO
        }

        class Move : PixelCorrectionCommands() {
            override val commandCode: Byte = CommandNumber.DEAD_PIXEL_MOVE.value
            override val commandMode: CommandMode = CommandMode.EXT

            companion object {
                /**
                 * Each released code is its pressed code with the high bit 0x80 set, e.g. up 0x01
                 * and 0x81, left 0x04 and 0x84; codes above 0x7F need toByte.
                 */
                val upPressed = byteArrayOf(0x01)
                val upReleased = byteArrayOf(0x81.toByte())
                val rightPressed = byteArrayOf(0x02)
                val rightReleased = byteArrayOf(0x82.toByte())
                val downPressed = byteArrayOf(0x03)
                val downReleased = byteArrayOf(0x83.toByte())
                val leftPressed = byteArrayOf(0x04)
                val leftReleased = byteArrayOf(0x84.toByte())
            }
        }
    }

    /**
     * Header, DiagnosticData, ProductInfo and AllSettings use DOWNLOAD_FILE in DOWNLOAD mode;
     * DeadPixelTable is the one class here with neither.
     */
    sealed class FileCommands : ITokioCommands {
        /**
         * Header has no payload of its own, unlike the part-based classes below.
         */
        class Header :
            FileCommands() {
            override val commandCode: Byte = CommandNumber.DOWNLOAD_FILE.value
            override val commandMode: CommandMode = CommandMode.DOWNLOAD
        }

        class DiagnosticData(
            val part: FilePart
        ) : FileCommands() {
            override val commandCode: Byte = CommandNumber.DOWNLOAD_FILE.value
            override val commandMode: CommandMode = CommandMode.DOWNLOAD

            /**
             * The part alone picks the four bytes: HEADER gives 01 00 00 00, and any other part,
             * such as BODY, gives all zeros; FilePart.value is not used.
             */
            val payload: ByteArray = when (part) {
                FilePart.HEADER -> {
                    byteArrayOf(0x01, 0x00, 0x00, 0x00)
                }

                else -> {
                    byteArrayOf(0x00, 0x00, 0x00, 0x00)
                }
            }
        }

        /**
         * Code 0 and a null mode: buildCommand replaces the null with READ, so with no payload the
         * frame starts AA 04 01 00 00.
         */
        class DeadPixelTable :
            FileCommands() {
            override val commandCode: Byte
                get() = 0
            override val commandMode: CommandMode?
                get() = null
        }

        class ProductInfo(
            val part: FilePart
        ) : FileCommands() {
            override val commandCode: Byte = CommandNumber.DOWNLOAD_FILE.value
            override val commandMode: CommandMode = CommandMode.DOWNLOAD

            /**
             * Same scheme as DiagnosticData, with 03 as the first HEADER byte.
             */
            val payload: ByteArray =
                when (part) {
                    FilePart.HEADER -> { byteArrayOf(0x03, 0x00, 0x00, 0x00) }

                    else -> { byteArrayOf(0x00, 0x00, 0x00, 0x00) }
                }
        }

        class AllSettings(
            val part: FilePart
        ) : FileCommands() {
            override val commandCode: Byte = CommandNumber.DOWNLOAD_FILE.value
            override val commandMode: CommandMode = CommandMode.DOWNLOAD

            /**
             * With the caller passing AllSettings(FilePart.HEADER).payload to buildCommand, the
             * specific bytes are 01 E8 05 04 00 00 00 and the length byte is 08.
             */
            val payload: ByteArray = when (part) {
                FilePart.HEADER -> { byteArrayOf(0x04, 0x00, 0x00, 0x00) }

                else -> { byteArrayOf(0x00, 0x00, 0x00, 0x00) }
            }
        }
    }

    /**
     * SendFileHeader and SendWrite share code 0x8F and mode UPLOAD, so their frames differ only in
     * the payload the caller passes.
     */
    sealed class FileUpload : ITokioCommands {
        class SendFileHeader :
            FileUpload() {
            override val commandCode: Byte = CommandNumber.SEND_FILE_HEADER.value
            override val commandMode: CommandMode = CommandMode.UPLOAD
        }

        class SendWrite : FileUpload() {
            override val commandCode: Byte = CommandNumber.SEND_WRITE.value
            override val commandMode: CommandMode = CommandMode.UPLOAD
        }
    }

    /**
     * Only the entry itself matters to the payload selection above; value, 0x00 or 0x01, is not
     * read there.
     */
    enum class FilePart(val value: Byte) {
        HEADER(0x00),
        BODY(0x01),
    }
}
