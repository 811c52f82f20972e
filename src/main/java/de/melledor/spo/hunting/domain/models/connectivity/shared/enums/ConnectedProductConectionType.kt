/*
 * Maps integer codes to connection types; getType scans entries in declaration order, returning
 * the first whose value matches, or null for an unknown code.
 */
package de.melledor.spo.hunting.domain.models.connectivity.shared.enums

enum class ConnectedProductConectionType(val value: Int) {
    VictoryRF(1),
    Singapur(2),
    Havanna(-2),
    Delhi(3),
    Shanghai(4),
    Sentosa(5),
    Dti4(6),
    Tokio(7);

    companion object {
        fun getType(value: Int): ConnectedProductConectionType? {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return null
        }
    }
}
