/*
 * Gathers the UUIDs and UUID strings that the Delhi Bluetooth code uses to address
 * characteristics, as a sealed class with two singleton variants. Constructor parameters declared
 * with val become properties whose defaults a variant may replace: Product keeps all defaults,
 * while TestBoard passes its own values for a few. Properties declared in the class body are not
 * constructor parameters, so Product and TestBoard share the same values for them. Some entries
 * are parsed UUID objects and others are plain strings, so the declared type of each property
 * decides whether a caller gets a ready UUID or must parse the text itself.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import java.util.UUID

// Parameters without val are evaluated for their defaults but not stored.
sealed class DelhiCharacteristics(
    characteristic0505Uuid: UUID = UUID.fromString("E18F0505-5E20-4401-B4BC-BDCEDC75A0C3"),
    characteristic0506Uuid: UUID = UUID.fromString("E18F0506-5E20-4401-B4BC-BDCEDC75A0C3"),
    val sensorConfigUuid: UUID = UUID.fromString("E18F0507-5E20-4401-B4BC-BDCEDC75A0C3"),
    val sensorDataUuid: UUID = UUID.fromString("E18F0508-5E20-4401-B4BC-BDCEDC75A0C3"),
    val sensorStatusUuid: UUID = UUID.fromString("E18F0509-5E20-4401-B4BC-BDCEDC75A0C3"),
    characteristic050AUuid: UUID = UUID.fromString("E18F050A-5E20-4401-B4BC-BDCEDC75A0C3"),
    val sensorAlarmUuid: UUID = UUID.fromString("E18F050B-5E20-4401-B4BC-BDCEDC75A0C3"),
    val sensorCommandUuid: UUID = UUID.fromString("E18F0510-5E20-4401-B4BC-BDCEDC75A0C3"),

    /* Device Information Characteristics */
    val serialNumberUuid: UUID = UUID.fromString("0002A25-0000-1000-8000-00805f9b34fb"),
    manufacturerNameUuid: UUID = UUID.fromString("0002A29-0000-1000-8000-00805f9b34fb"),
    val modelNumberUuid: UUID = UUID.fromString("0002A24-0000-1000-8000-00805f9b34fb"),
    val hardwareRevisionUuid: UUID = UUID.fromString("0002A27-0000-1000-8000-00805f9b34fb"),
    val firmwareRevisionUuid: UUID = UUID.fromString("0002A26-0000-1000-8000-00805f9b34fb"),

    val wlanSsidUuid: UUID = UUID.fromString("E18F0701-5E20-4401-B4BC-BDCEDC75A0C3"),
    val wlanPasswordUuid: UUID = UUID.fromString("E18F0702-5E20-4401-B4BC-BDCEDC75A0C3"),
    val wlanStatusUuid: UUID = UUID.fromString("E18F0703-5E20-4401-B4BC-BDCEDC75A0C3"),
    val wlanScanUuid: UUID = UUID.fromString("E18F0704-5E20-4401-B4BC-BDCEDC75A0C3"),

    val deviceNameUuid: UUID = UUID.fromString("E18F0201-5E20-4401-B4BC-BDCEDC75A0C3"),
    val deviceNameKey: String = "E18F0201-5E20-4401-B4BC-BDCEDC75A0C3",
    val sensorCalibrationKey: String = "E18F0303-5E20-4401-B4BC-BDCEDC75A0C3",
    val deviceTimeUuid: UUID = UUID.fromString("E18F030D-5E20-4401-B4BC-BDCEDC75A0C3"),
    val alarmTimeUuid: UUID = UUID.fromString("E18F0308-5E20-4401-B4BC-BDCEDC75A0C3"),
    val alarmStateUuid: UUID = UUID.fromString("E18F0309-5E20-4401-B4BC-BDCEDC75A0C3"),
    val powerModeUuid: UUID = UUID.fromString("E18F030A-5E20-4401-B4BC-BDCEDC75A0C3"),
    val logUuid: UUID = UUID.fromString("E18F030B-5E20-4401-B4BC-BDCEDC75A0C3"),
    val logCountUuid: UUID = UUID.fromString("E18F030C-5E20-4401-B4BC-BDCEDC75A0C3"),

    val pairingKey: String = "E18F0001-5E20-4401-B4BC-BDCEDC75A0C3",
    val bondingKey: String = "E18F0002-5E20-4401-B4BC-BDCEDC75A0C3",
    val cryptoKey: String = "E18F0003-5E20-4401-B4BC-BDCEDC75A0C3",
    val authKey: String = "E18F000D-5E20-4401-B4BC-BDCEDC75A0C3",
    val nonceKey: String = "E18F0004-5E20-4401-B4BC-BDCEDC75A0C3",
    val sessionKey: String = "E18F0202-5E20-4401-B4BC-BDCEDC75A0C3"
) {

    // Passes no arguments, so every constructor property holds the default written in the
    // parameter list above.
    object Product : DelhiCharacteristics()

    // serialNumberUuid and firmwareRevisionUuid get the same strings as their defaults, so in
    // effect only the three sensor UUIDs and wlanSsidUuid differ from Product. Every other
    // property matches Product. Each UUID.fromString here runs when the object is first accessed,
    // so a string that failed to parse would throw during that initialization rather than at the
    // point of use.
    object TestBoard : DelhiCharacteristics(
        sensorConfigUuid = UUID.fromString("E18F0607-5E20-4401-B4BC-BDCEDC75A0C3"),
        sensorDataUuid = UUID.fromString("E18F0608-5E20-4401-B4BC-BDCEDC75A0C3"),
        sensorStatusUuid = UUID.fromString("E18F0609-5E20-4401-B4BC-BDCEDC75A0C3"),

        /* Device Information Characteristics */
        serialNumberUuid = UUID.fromString("0002A25-0000-1000-8000-00805f9b34fb"),
        firmwareRevisionUuid = UUID.fromString("0002A26-0000-1000-8000-00805f9b34fb"),

        wlanSsidUuid = UUID.fromString("0002A19-0000-1000-8000-00805f9b34fb")
    )

    // Command identifiers are typed String, not UUID, so code that needs a UUID has to call
    // UUID.fromString on them itself. As body properties they hold the same values on Product and
    // TestBoard.
    val calibrationCommand = "E18F0501-5E20-4401-B4BC-BDCEDC75A0C3"
    val resetCommand = "E18F0502-5E20-4401-B4BC-BDCEDC75A0C3"
    val rebootCommand = "E18F0009-5E20-4401-B4BC-BDCEDC75A0C3"
    val updateCommand = "E18F0503-5E20-4401-B4BC-BDCEDC75A0C3"
    val diagnosticCommand = "E18F0504-5E20-4401-B4BC-BDCEDC75A0C3"
    val testCommand = "E18F0505-5E20-4401-B4BC-BDCEDC75A0C3"
    val factoryCommand = "E18F0006-5E20-4401-B4BC-BDCEDC75A0C3"
    val shutdownCommand = "E18F0012-5E20-4401-B4BC-BDCEDC75A0C3"

    // The types in this group are mixed: dateTimeUuid and timeSyncUuid are parsed UUIDs, while
    // timeZoneKey is a String. Check the declared type before passing one of them on.
    val dateTimeUuid = UUID.fromString("0002A08-0000-1000-8000-00805f9b34fb")
    val timeSyncUuid = UUID.fromString("E18F0102-5E20-4401-B4BC-BDCEDC75A0C3")
    val timeZoneKey = "0002AA2-0000-1000-8000-00805f9b34fb"

    // Despite the Uuid suffix, wakeupUuid and sleepUuid are typed String.
    val wakeupUuid = "E18F0103-5E20-4401-B4BC-BDCEDC75A0C3"
    val sleepUuid = "E18F0104-5E20-4401-B4BC-BDCEDC75A0C3"

    // eventKey is a String, while heartbeatUuid and controlUuid below it are parsed UUIDs.
    val eventKey = "E18F000E-5E20-4401-B4BC-BDCEDC75A0C3"
    val heartbeatUuid = UUID.fromString("E18F0606-5E20-4401-B4BC-BDCEDC75A0C3")
    val controlUuid = UUID.fromString("E18F0512-5E20-4401-B4BC-BDCEDC75A0C3")

    // These three carry the same strings that TestBoard passes for sensorConfigUuid,
    // sensorDataUuid and sensorStatusUuid. On a TestBoard, each of those pairs therefore names the
    // same characteristic.
    val hitCountUuid = UUID.fromString("E18F0607-5E20-4401-B4BC-BDCEDC75A0C3")
    val hitDataUuid = UUID.fromString("E18F0608-5E20-4401-B4BC-BDCEDC75A0C3")
    val hitTimeUuid = UUID.fromString("E18F0609-5E20-4401-B4BC-BDCEDC75A0C3")

    val locationUuid = UUID.fromString("E18F060A-5E20-4401-B4BC-BDCEDC75A0C3")
    val headingUuid = UUID.fromString("E18F060B-5E20-4401-B4BC-BDCEDC75A0C3")
    val speedUuid = UUID.fromString("E18F060C-5E20-4401-B4BC-BDCEDC75A0C3")
    val temperatureUuid = UUID.fromString("E18F060D-5E20-4401-B4BC-BDCEDC75A0C3")

    // These are parsed UUIDs like the group above and do not depend on the variant.
    val ownerUuid = UUID.fromString("E18F000A-5E20-4401-B4BC-BDCEDC75A0C3")
    val groupUuid = UUID.fromString("E18F000B-5E20-4401-B4BC-BDCEDC75A0C3")
    val channelUuid = UUID.fromString("E18F000C-5E20-4401-B4BC-BDCEDC75A0C3")
    val modeUuid = UUID.fromString("E18F0013-5E20-4401-B4BC-BDCEDC75A0C3")
    val profileUuid = UUID.fromString("E18F0014-5E20-4401-B4BC-BDCEDC75A0C3")
    val presetUuid = UUID.fromString("E18F0015-5E20-4401-B4BC-BDCEDC75A0C3")

    // Not in the first commit: values chosen for this build; the device stand-in in stubs/ answers on the same.
    // Device values read or written as a whole: E18F0A01 onwards.
    val batteryLevel: UUID = UUID.fromString("E18F0A01-5E20-4401-B4BC-BDCEDC75A0C3")
    // formatMemory is declared with an explicit UUID type, like every property in this block.
    // Unlike the String-typed groups, it can be handed to UUID-based calls without parsing.
    val formatMemory: UUID = UUID.fromString("E18F0A02-5E20-4401-B4BC-BDCEDC75A0C3")
    val accessPointEnabled: UUID = UUID.fromString("E18F0A03-5E20-4401-B4BC-BDCEDC75A0C3")
    val streamingStatusControl: UUID = UUID.fromString("E18F0A04-5E20-4401-B4BC-BDCEDC75A0C3")
    val selectedProfileIndex: UUID = UUID.fromString("E18F0A05-5E20-4401-B4BC-BDCEDC75A0C3")
    // The three operating-hours entries are separate, consecutive characteristics, 0A06 to 0A08,
    // and not variants of a single one.
    val operatingHours: UUID = UUID.fromString("E18F0A06-5E20-4401-B4BC-BDCEDC75A0C3")
    val operatingHoursWithTemperature: UUID = UUID.fromString("E18F0A07-5E20-4401-B4BC-BDCEDC75A0C3")
    val operatingHoursWithHistogram: UUID = UUID.fromString("E18F0A08-5E20-4401-B4BC-BDCEDC75A0C3")
    // freeCapacityOfStorage and totalCapacityOfStorage are read through separate UUIDs, so any
    // usage ratio has to combine two reads.
    val freeCapacityOfStorage: UUID = UUID.fromString("E18F0A09-5E20-4401-B4BC-BDCEDC75A0C3")
    val totalCapacityOfStorage: UUID = UUID.fromString("E18F0A0A-5E20-4401-B4BC-BDCEDC75A0C3")
    val shutterCount: UUID = UUID.fromString("E18F0A0B-5E20-4401-B4BC-BDCEDC75A0C3")
    val encoderCount: UUID = UUID.fromString("E18F0A0C-5E20-4401-B4BC-BDCEDC75A0C3")
    val powerButtonCount: UUID = UUID.fromString("E18F0A0D-5E20-4401-B4BC-BDCEDC75A0C3")
    val powerMenuButtonCount: UUID = UUID.fromString("E18F0A0E-5E20-4401-B4BC-BDCEDC75A0C3")
    val recordButtonCount: UUID = UUID.fromString("E18F0A0F-5E20-4401-B4BC-BDCEDC75A0C3")
    // The palette entries and their name entries run in parallel: palette n sits at 0A0F plus n,
    // and its name sits three above that. For example, palette 2 is 0A11 and its name is 0A14.
    val colorPalette1: UUID = UUID.fromString("E18F0A10-5E20-4401-B4BC-BDCEDC75A0C3")
    val colorPalette2: UUID = UUID.fromString("E18F0A11-5E20-4401-B4BC-BDCEDC75A0C3")
    val colorPalette3: UUID = UUID.fromString("E18F0A12-5E20-4401-B4BC-BDCEDC75A0C3")
    val colorPalette1Name: UUID = UUID.fromString("E18F0A13-5E20-4401-B4BC-BDCEDC75A0C3")
    val colorPalette2Name: UUID = UUID.fromString("E18F0A14-5E20-4401-B4BC-BDCEDC75A0C3")
    val colorPalette3Name: UUID = UUID.fromString("E18F0A15-5E20-4401-B4BC-BDCEDC75A0C3")
    // Profile settings, kept as strings: the controller swaps "E18F0" for "E18F1" to reach the
    // settings of a profile other than the current one. E18F0A41 onwards.
    val colorScheme = "E18F0A41-5E20-4401-B4BC-BDCEDC75A0C3"
    // Each entry in this block is a plain String. A text substitution on the prefix therefore
    // works on it directly, whereas a UUID would first need toString() and then parsing back.
    val calibrationMode = "E18F0A42-5E20-4401-B4BC-BDCEDC75A0C3"
    val sceneMode = "E18F0A43-5E20-4401-B4BC-BDCEDC75A0C3"
    val statusLED = "E18F0A44-5E20-4401-B4BC-BDCEDC75A0C3"
    val brightnessLevel = "E18F0A45-5E20-4401-B4BC-BDCEDC75A0C3"
    val brightnessLevelStatusLED = "E18F0A46-5E20-4401-B4BC-BDCEDC75A0C3"
    val contrastLevel = "E18F0A47-5E20-4401-B4BC-BDCEDC75A0C3"
    val automaticBrightness = "E18F0A48-5E20-4401-B4BC-BDCEDC75A0C3"
    val gpsEnabled = "E18F0A49-5E20-4401-B4BC-BDCEDC75A0C3"
    val microphoneStatus = "E18F0A4A-5E20-4401-B4BC-BDCEDC75A0C3"
    val touchlessStandbyActivity = "E18F0A4B-5E20-4401-B4BC-BDCEDC75A0C3"
    // touchlessStandbySeconds sits next to touchlessStandbyActivity at the following number, 0A4C
    // after 0A4B.
    val touchlessStandbySeconds = "E18F0A4C-5E20-4401-B4BC-BDCEDC75A0C3"
    val zoomStep = "E18F0A4D-5E20-4401-B4BC-BDCEDC75A0C3"
    val zoomBehaviour = "E18F0A4E-5E20-4401-B4BC-BDCEDC75A0C3"
    val osdElementsVisibility = "E18F0A4F-5E20-4401-B4BC-BDCEDC75A0C3"
    val language = "E18F0A50-5E20-4401-B4BC-BDCEDC75A0C3"
    val dateFormat = "E18F0A51-5E20-4401-B4BC-BDCEDC75A0C3"
    // timeFormat, 0A52, closes the profile block, which runs contiguously from 0A41.
    val timeFormat = "E18F0A52-5E20-4401-B4BC-BDCEDC75A0C3"
}
