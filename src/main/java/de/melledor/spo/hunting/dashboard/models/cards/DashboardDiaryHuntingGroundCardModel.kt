/*
 * A map card that combines diary entries and hunting grounds. It copies the entries, counts
 * entries plus grounds, and flattens both into one list of map positions. Its visibility is taken
 * from the dashboard settings.
 */
package de.melledor.spo.hunting.dashboard.models.cards

import com.google.android.gms.maps.model.LatLng

import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IDashboardSettings

class DashboardDiaryHuntingGroundCardModel(
    diary: List<IDiaryEntryModel>,
    val grounds: List<HuntingGroundModel>,
    val settings: IDashboardSettings
) : IDashboardCardModel {
    override val type: DashboardSectionType

    override fun isCardVisible(): Boolean =
        settings.sectionsVisibility.isVisible(type)

    /**
     * Counts grounds, not their points: 2 entries and 1 ground give a size of 3.
     */
    override fun size(): Int =
        huntingGroundFeed.size + grounds.size

    val huntingGroundFeed: List<IDiaryEntryModel> = ArrayList(diary)

    // Diary entry positions first, followed by all hunting ground boundary points
    val positionsList: List<LatLng>
        get() {
            // Recomputed on each read. Entries without a position are dropped, so 2 entries with
            // one null position plus a ground of 4 points yield 5 positions.
            return (
                    huntingGroundFeed.mapNotNull { it.mapLatLng } +
                            grounds.map { ground -> ground.sortedPoints.map { point -> LatLng(point.latitude, point.longitude) } }
                                .flatten())
        }

    init {
        type = DashboardSectionType.Map
    }
}
