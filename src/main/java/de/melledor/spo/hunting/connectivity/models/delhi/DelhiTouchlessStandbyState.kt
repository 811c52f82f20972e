/*
 * Holds the touchless standby switch and its delay, stored twice as time and spinnerTime. Both
 * start at 1, and toString prints all three fields.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

data class DelhiTouchlessStandbyState(
    val isActive: Boolean = false,
    val time: Int = 1,
    val spinnerTime: Int = 1
) {
    override fun toString(): String {
        return buildString {
            append("DelhiTouchlessStandbyState")
            append("(isActive=")
            append(isActive)
            append(", time=")
            append(time)
            append(", spinnerTime=")
            append(spinnerTime)
            append(")")
        }
    }
}
