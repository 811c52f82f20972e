/*
 * Reads a charging-state string. The exact lowercase "charge" maps to CHARGE, and anything else,
 * such as "Charge", maps to DISCHARGE.
 */
package de.melledor.spo.hunting.domain.models.connectivity.shanghai

enum class ShanghaiChargingState {
    DISCHARGE,
    CHARGE;

    companion object {
        fun map(state: String): ShanghaiChargingState {
            return when (state) {
                "charge" -> CHARGE
                else -> DISCHARGE
            }
        }
    }
}
