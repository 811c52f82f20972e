package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

/**
 * The five button and shutter counters the device keeps, as read for the backend tracking.
 */
internal data class ButtonCountsModel(
    val shutterCount: UInt,
    val encoderCount: UInt,
    val powerButtonCount: UInt,
    val powerMenuButtonCount: UInt,
    val recordButtonCount: UInt
)
