/*
 * Orders profiles with favorites first, then by created date newest first within the same favorite
 * state; a null isFavorite counts as not favorite.
 */
package de.melledor.spo.hunting.ballistic.helpers

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import org.joda.time.DateTimeComparator

class BallisticProfileComparator : Comparator<IBallisticProfileModel> {
    override fun compare(p1: IBallisticProfileModel, p2: IBallisticProfileModel): Int {
        return if ((p1.isFavorite == true) == (p2.isFavorite == true))
            // The arguments are swapped to give descending order.
            DateTimeComparator.getInstance().compare(p2.created, p1.created)
        else if (p1.isFavorite == true) -1 else 1
    }
}
