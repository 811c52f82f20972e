/*
 * Holds one set of ballistic values, an id and a slot number in the device as an immutable value;
 * toString prints every property in declaration order.
 */
package de.melledor.spo.hunting.connectivity.models.victory.bt

data class BallisticUserBluetoothModel(
    val id: Long,
    val bc: Float,
    val v0: Float,
    val gx: Int,
    val sightInRange: Float,
    val scopeHeight: Float,
    val clicks: Float,
    val positionInDevice: Int,
) {

        /**
         * Writes the same text as the generated data-class toString, for example
         * "BallisticUserBluetoothModel(id=1, bc=0.5, …)".
         */
        override fun toString(): String = buildString {
        append("BallisticUserBluetoothModel(id=")
        append(id)
        append(", bc=")
        append(bc)
        append(", v0=")
        append(v0)
        append(", gx=")
        append(gx)
        append(", sightInRange=")
        append(sightInRange)
        append(", scopeHeight=")
        append(scopeHeight)
        append(", clicks=")
        append(clicks)
        append(", positionInDevice=")
        append(positionInDevice)
        append(")")
    }
}
