/*
 * Unit labels, bytes to terabytes, appended to formatted size strings.
 */
package de.melledor.spo.hunting.domain.models.connectivity.shared.enums

internal enum class SizeByte(val stringRepresentation: String) {
    BYTE("B"), KILO_BYTE("kB"), MEGA_BYTE("MB"), GIGA_BYTE("GB"), TERA_BYTE("TB")
}
