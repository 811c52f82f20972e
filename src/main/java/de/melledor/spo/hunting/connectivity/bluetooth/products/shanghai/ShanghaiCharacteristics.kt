package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import java.util.UUID

/**
 * Commands are written to WRITE; the device answers with notifications on NOTIFY.
 */
enum class ShanghaiCharacteristics(val uuid: UUID) {
    // Not in the first commit: values chosen for this build; the device stand-in in stubs/ answers on the same.
    WRITE(UUID.fromString("E18F0B01-5E20-4401-B4BC-BDCEDC75A0C3")),
    NOTIFY(UUID.fromString("E18F0B02-5E20-4401-B4BC-BDCEDC75A0C3"))
}
