/*
 * Orders diary entries with favorites ahead of non-favorites, then by newest date first. A null
 * isFavorite counts as not a favorite.
 */
package de.melledor.spo.hunting.diary.helpers

import de.melledor.spo.hunting.diary.models.IDiaryEntryModel

import org.joda.time.DateTimeComparator

class DiaryEntryComparator: Comparator<IDiaryEntryModel> {
    override fun compare(e1: IDiaryEntryModel, e2: IDiaryEntryModel): Int {
        when {
            e1.isFavorite == true && e2.isFavorite != true -> {
                return -1
            }

            e1.isFavorite != true && e2.isFavorite == true -> {
                return 1
            }

            else -> {
                // The arguments are swapped to sort in descending order, so an entry dated the 5th
                // sorts before one dated the 1st.
                return DateTimeComparator.getInstance().compare(e2.date, e1.date)
            }
        }
    }
}
