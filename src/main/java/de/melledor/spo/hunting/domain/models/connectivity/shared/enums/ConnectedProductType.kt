/*
 * Product types with integer codes; displayOrder sets each entry's position from 0 to 6.
 */
package de.melledor.spo.hunting.domain.models.connectivity.shared.enums

enum class ConnectedProductType(val value: Int, val displayOrder: Int = -1) {
    VictoryRF(1, 0),
    Tokio(7, 1),
    Shanghai(4, 2),
    Delhi(3, 3),
    Dti4(6, 4),
    Singapur(2, 5),
    Sentosa(5, 6);

    companion object
}
