/*
 * Orders hunting grounds with favourites first and, within each group, the most recently created
 * first.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import org.joda.time.DateTimeComparator

class HuntingGroundComparator: Comparator<HuntingGroundModel> {

	companion object {
		fun compareFavouriteThenCreated(g1: HuntingGroundModel, g2: HuntingGroundModel): Int {
			return if (g1.isFavourite == g2.isFavourite) {
				// g2 is passed first, so a ground with a later created time sorts ahead of an
				// older one.
				DateTimeComparator.getInstance().compare(g2.created, g1.created)
			} else {
				if (g1.isFavourite) -1 else 1
			}
		}
	}



	override fun compare(p1: HuntingGroundModel, p2: HuntingGroundModel): Int {
		return compareFavouriteThenCreated(p1, p2)
	}
}
