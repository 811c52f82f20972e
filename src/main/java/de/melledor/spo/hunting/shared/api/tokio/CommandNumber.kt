/*
 * Holds the one-byte command codes that the command classes expose as commandCode and that the
 * builder writes right after the 01 byte. Codes above 0x7F go through toByte, so they are stored
 * as negative Bytes with the same bits, e.g. 0xE8 as -24.
 */
package de.melledor.spo.hunting.shared.api.tokio

enum class CommandNumber(val value: Byte) {
    // File Commands
    DOWNLOAD_FILE(0xE8.toByte()),

    // General Commands
    BATTERY(0xEB.toByte()),
    SERIAL_NUMBER(0xF9.toByte()),

    // Image Shift Commands
    PRE_CALIBRATION(0xF3.toByte()),

    // General Commands
    STORAGE_SPACE(0xE9.toByte()),

    // Settings Commands
    AUTO_CALIBRATION(0xEA.toByte()),
    CONTRAST(0xEE.toByte()),
    BRIGHTNESS(0xF0.toByte()),
    SCENE_MODE(0xED.toByte()),
    COLOR_MODE(0x42.toByte()),
    ACTIVE_COLOR_MODE_LIST(0xEF.toByte()),
    LANGUAGE(0xE5.toByte()),
    SMART_STANDBY_MODE(0xE6.toByte()),
    AUTO_OFF_TIME(0xEC.toByte()),
    ICON_MODE(0xE3.toByte()),
    ICON_OPTIMIZATION(0xF1.toByte()),
    CLIP_ON_MAGNIFICATION(0xF2.toByte()),
    TIME_FORMAT(0xFC.toByte()),
    DATE_TIME(0xF4.toByte()),

    // WiFi Commands
    WIFI_SSID(0xF5.toByte()),
    WIFI_PASSWORD(0xF6.toByte()),
    WIFI_REBOOT(0xE1.toByte()),

    // General Settings Commands
    FACTORY_RESET(0xE4.toByte()),
    RESET_SETTINGS(0xF7.toByte()),
    EMULATE_BUTTON(0xFE.toByte()),

    // Image Shift Commands
    IMAGE_SHIFT(0xE7.toByte()),
    IMAGE_SHIFT_SAVE(0x7F.toByte()),

    // Pixel Correction Commands
    CORRECTION_OPEN_CLOSE(0x43.toByte()),
    DEAD_PIXEL_SCAN(0x93.toByte()),
    DEAD_PIXEL_ADD_CANCEL(0x90.toByte()),
    DEAD_PIXEL_SAVE(0x91.toByte()),
    DEAD_PIXEL_MOVE(0x44.toByte()),

    // File Upload Commands
    SEND_FILE_HEADER(0x8F.toByte()),
    SEND_WRITE(0x8F.toByte()),
}
