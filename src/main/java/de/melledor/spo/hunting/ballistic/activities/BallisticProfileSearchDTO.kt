/*
 * Wraps a list of ballistic profile search models as one object for Gson serialization.
 */
package de.melledor.spo.hunting.ballistic.activities

import de.melledor.spo.hunting.ballistic.models.BallisticProfileSearchModel

class BallisticProfileSearchDTO(
        profiles: List<BallisticProfileSearchModel>
) {
    val profiles: List<BallisticProfileSearchModel> =
            profiles
}
