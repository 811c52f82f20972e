/*
 * Describes each device command as a small object that CPShanghaiCommandBuilder turns into a
 * frame. The code becomes the header byte after 0x01, mode comes next (READ when null), and a
 * non-null value2 adds a fourth byte. Commands are grouped by feature into sealed classes, and one
 * code often serves several commands that differ only by mode or value2. For example,
 * HardwareVersion with no payload gives header 01 F8 00, size byte 04, and frame AA 04 01 F8 00 A7
 * EB AA, where A7 is the low byte of AA+04+01+F8+00.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

object CPShanghaiCommand {
  sealed class DeviceInfo : IShanghaiCommands {
    /**
     * Because this is final and null, no DeviceInfo command can add a fourth header byte.
     */
    final override val value2: CommandValue? = null

    class HardwareVersion : DeviceInfo() {
      override val code: Byte = 0xF8.toByte()
      override val mode = CommandMode.READ
    }

    class SoftwareVersion : DeviceInfo() {
      override val code: Byte = 0x76
      override val mode = CommandMode.READ
    }

    class BatteryLevel : DeviceInfo() {
      override val code: Byte = 0xEB.toByte()
      override val mode = CommandMode.READ
    }

    class DiagnosticData(val part: DiagnosticDataPart) : DeviceInfo() {
      override val code: Byte = 0xE8.toByte()
      override val mode = CommandMode.DOWNLOAD

      /**
       * data is not part of IShanghaiCommands, so buildFrame never adds it by itself; it reaches
       * the frame only when passed as the payload. HEADER selects a block starting with 0x01 and
       * BODY an all-zero block, whatever the enum's own value byte is.
       */
      val data: ByteArray = when (part) {
        DiagnosticDataPart.HEADER -> byteArrayOf(0x01, 0x00, 0x00, 0x00)
        DiagnosticDataPart.BODY -> byteArrayOf(0x00, 0x00, 0x00, 0x00)
      }
    }

    enum class DiagnosticDataPart(val value: Byte) {
      HEADER(0x00),
      BODY(0x01),
    }
  }

  sealed class Setting : IShanghaiCommands {
    /**
     * Final like DeviceInfo's, so settings never send a fourth header byte.
     */
    final override val value2: CommandValue? = null

    class RestoreFactory : Setting() {
      override val code: Byte = 0xE4.toByte()
      override val mode: CommandMode? = CommandMode.DO
    }

    /**
     * These settings leave mode null by default, so buildFrame sends READ (0); passing WRITE turns
     * the same code into a write, e.g. Brightness(CommandMode.WRITE) gives header 01 F0 01.
     */
    class Language(override val mode: CommandMode? = null) : Setting() {
      override val code: Byte = 0xE5.toByte()
    }

    class Brightness(override val mode: CommandMode? = null) : Setting() {
      override val code: Byte = 0xF0.toByte()
    }

    class ColorMode(override val mode: CommandMode? = null) : Setting() {
      override val code: Byte = 0xEF.toByte()
    }

    class Contrast(override val mode: CommandMode? = null) : Setting() {
      override val code: Byte = 0xEE.toByte()
    }

    class ContrastBoost(override val mode: CommandMode? = null) : Setting() {
      override val code: Byte = 0xED.toByte()
    }

    class IconMode(override val mode: CommandMode? = null) : Setting() {
      override val code: Byte = 0xE3.toByte()
    }

    class ShutterMode(override val mode: CommandMode? = null) : Setting() {
      override val code: Byte = 0xEA.toByte()
    }

    class StandByMode(override val mode: CommandMode? = null) : Setting() {
      override val code: Byte = 0xE6.toByte()
    }
  }

  /**
   * value2 is open here, unlike in DeviceInfo and Setting, so the EXT commands below can supply a
   * fourth byte. Code 0xE7 serves five commands told apart by mode and value2: READ gets the
   * selected index, WRITE selects, EXT with value2 READ or WRITE handles coordinates, and EXT with
   * a caller-given value sets edit mode.
   */
  sealed class ZeroingProfilesInfo : IShanghaiCommands {
    override val value2: CommandValue? = null

    class GetIndexOfSelectedZeroingProfile : ZeroingProfilesInfo() {
      override val code: Byte = 0xE7.toByte()
      override val mode = CommandMode.READ
    }

    class GetCoordinates : ZeroingProfilesInfo() {
      override val code: Byte = 0xE7.toByte()
      override val mode = CommandMode.EXT
      override val value2: CommandValue = CommandValue.READ
    }

    class SetZeroingProfileEditMode(editMode: CommandValue) : ZeroingProfilesInfo() {
      override val code: Byte = 0xE7.toByte()
      override val mode = CommandMode.EXT
      override val value2: CommandValue = editMode
    }

    class SelectZeroingProfile : ZeroingProfilesInfo() {
      override val code: Byte = 0xE7.toByte()
      override val mode = CommandMode.WRITE
    }

    class SetZeroingProfilesCoordinates : ZeroingProfilesInfo() {
      override val code: Byte = 0xE7.toByte()
      override val mode = CommandMode.EXT
      override val value2: CommandValue = CommandValue.WRITE
    }

    class SaveZeroingProfiles : ZeroingProfilesInfo() {
      /**
       * Saving uses its own code 0x7F rather than 0xE7.
       */
      override val code: Byte = 0x7F.toByte()
      override val mode = CommandMode.WRITE
    }

    class GetPreCalibration : ZeroingProfilesInfo() {
      override val code: Byte = 0xF3.toByte()
      override val mode = CommandMode.READ
    }
  }

  sealed class RemoteControlInfo : IShanghaiCommands {
    override val value2: CommandValue? = null

    /**
     * The caller's value becomes the fourth header byte, after the DO mode byte.
     */
    class SendCommand(remoteControlMode: CommandValue) : RemoteControlInfo() {
      override val code: Byte = 0xFE.toByte()
      override val mode = CommandMode.DO
      override val value2: CommandValue = remoteControlMode
    }
  }

  sealed class PixelRepair : IShanghaiCommands {
    override val value2: CommandValue? = null

    /**
     * Enabling and movement send the caller's value as the fourth byte; AddCommand and
     * CancelCommand share code 0x90 and WRITE and differ only in value2.
     */
    class EnablingCommand(command: CommandValue) : PixelRepair() {
      override val code: Byte = 0x43.toByte()
      override val mode = CommandMode.DO
      override val value2: CommandValue = command
    }

    class MovementCommand(command: CommandValue) : PixelRepair() {
      override val code: Byte = 0x44.toByte()
      override val mode = CommandMode.DO
      override val value2: CommandValue = command
    }

    class AddCommand : PixelRepair() {
      override val code: Byte = 0x90.toByte()
      override val mode = CommandMode.WRITE
      override val value2: CommandValue = CommandValue.PIXEL_REPAIR_ADD
    }

    class CancelCommand : PixelRepair() {
      override val code: Byte = 0x90.toByte()
      override val mode = CommandMode.WRITE
      override val value2: CommandValue = CommandValue.PIXEL_REPAIR_CANCEL
    }

    class SaveCommand : PixelRepair() {
      /**
       * Saving uses 0x91 with DO, not the 0x90 and WRITE of add and cancel.
       */
      override val code: Byte = 0x91.toByte()
      override val mode = CommandMode.DO
      override val value2: CommandValue = CommandValue.PIXEL_REPAIR_SAVE
    }
  }
}
