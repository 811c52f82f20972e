package de.melledor.spo.hunting.shared.extensions

// Bit masks of the Tokio settings, such as the active colour modes; bit 0 is the lowest.

fun UByte.isBitSet(bit: Int): Boolean = toByte().testBit(bit)

fun UByte.toggleBit(bit: Int): UByte = toByte().flipBit(bit)
