/*
 * Converts a charging-state string to the enum. Only the exact lowercase "charge" gives CHARGE,
 * and any other text gives DISCHARGE.
 */
package de.melledor.spo.hunting.domain.models.connectivity.delhi

enum class DelhiChargingState {
    DISCHARGE,
    CHARGE;

    companion object {
        fun map(state: String): DelhiChargingState {
            return when (state) {
                "charge" -> CHARGE
                else -> DISCHARGE
            }
        }
    }
}
