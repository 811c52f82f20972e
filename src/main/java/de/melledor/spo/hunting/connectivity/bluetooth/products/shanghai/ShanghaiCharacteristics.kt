package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import java.util.UUID

/**
 * The two characteristics the Shanghai scope talks through: commands are written to WRITE, answers
 * arrive as notifications on NOTIFY (the Nordic UART service layout).
 */
enum class ShanghaiCharacteristics(val uuid: UUID) {
    WRITE(UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E")),
    NOTIFY(UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E"))
}
