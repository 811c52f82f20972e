/*
 * Maps the zip signal from addToGroups to the request's own entries, so later steps get the
 * profiles that were sent.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.BallisticGroupsEntriesModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel

internal class AddToGroupsEntriesMapper(private val entriesModel: BallisticGroupsEntriesModel): (Unit) -> List<IBallisticProfileModel> {

    override fun invoke(p1: Unit): List<IBallisticProfileModel> {
        return entriesModel.entries
    }

}
