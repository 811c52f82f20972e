/*
 * A dashboard card for diary entries that keeps at most the first five entries passed in, and
 * derives its size and visibility from them.
 */
package de.melledor.spo.hunting.dashboard.models.cards

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel

class DashboardDiaryCardModel(
    diary: List<IDiaryEntryModel>,
    var userHasEntries: Boolean
) : IDashboardCardModel {
    override val type: DashboardSectionType

    override fun isCardVisible(): Boolean =
        !userHasEntries || entries.isNotEmpty()

    override fun size(): Int =
        entries.size

    /**
     * Declared above the init block so the list is created before init fills it.
     */
    var entries: ObservableList<IDiaryEntryModel> = ObservableArrayList()

    init {
        type = DashboardSectionType.Diary

        if (diary.isNotEmpty()) {
            // Order is kept; given 8 entries, only the first 5 are held.
            entries.addAll(diary.take(5))
        }
    }
}
