/*
 * Wraps a list of ballistic groups as one object for Gson serialization into extras.
 */
package de.melledor.spo.hunting.ballistic.activities

import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel

class BallisticGroupsDTO(
        data: ArrayList<BallisticGroupModel>
) {
    val groups: List<BallisticGroupModel> =
            data
}
