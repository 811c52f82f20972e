/*
 * Maps on/off ids 0 and 1; getInstance treats any other id as OFF.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai

enum class ShanghaiSettingState(val id: Int) {
    OFF(0),
    ON(1);

    companion object {
        fun getInstance(id: Int) =
            values()
                .find { it.id == id }
                ?: OFF
    }
}
