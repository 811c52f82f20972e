/*
 * Maps display scale ids 1 to 4 to levels; getInstance returns NONE for any unknown id, including
 * 0.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai

enum class ShanghaiDisplayScale(val id: Int) {
    NONE(1),
    LOW(2),
    MID(3),
    HIGH(4);

    companion object {
        fun getInstance(value: Int) =
            values()
                .find { it.id == value }
                ?: NONE
    }
}
