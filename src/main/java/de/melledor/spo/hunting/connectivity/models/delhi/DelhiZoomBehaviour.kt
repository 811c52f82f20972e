/*
 * Lists the zoom behaviours with their integer ids. getInstance looks up by id and returns
 * STANDARD for any unknown value.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

enum class DelhiZoomBehaviour(val id: Int) {
    STANDARD(0),
    CIRCULAR(1);

    companion object {
        fun getInstance(value: Int): DelhiZoomBehaviour {
            for (zoomBehaviour in values()) {
                if (zoomBehaviour.id == value) {
                    return zoomBehaviour
                }
            }
            return STANDARD
        }
    }
}
