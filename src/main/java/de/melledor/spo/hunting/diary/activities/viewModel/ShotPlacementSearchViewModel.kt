/*
 * Builds the fixed list of shot placement choices for a single-selection search screen. The eight
 * texts come from string resources through the service's string provider. They are turned into
 * models whose ids follow their order, and the Deferred is resolved before it is returned.
 */
package de.melledor.spo.hunting.diary.activities.viewModel

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.diary.models.ShotPlacementModel
import de.melledor.spo.hunting.diary.services.ShotPlacementService
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel

import javax.inject.Inject

import org.jdeferred.Promise

class ShotPlacementSearchViewModel @Inject constructor(val shotPlacementService: ShotPlacementService) : BaseSingleSearchViewModel<ShotPlacementModel>() {
    override fun fetchItems(): Promise<List<ShotPlacementModel>, Throwable, Int> {
        val deferred = Deferred<List<ShotPlacementModel>>()

        // string resource ids of the shot placements
        val shotsTextsResList = listOf(
            R.string.shot_placement_1,
            R.string.shot_placement_2,
            R.string.shot_placement_3,
            R.string.shot_placement_4,
            R.string.shot_placement_5,
            R.string.shot_placement_6,
            R.string.shot_placement_7,
            R.string.shot_placement_8
        )

        // Texts are resolved in list order, so the order of the resource ids above sets both the
        // display order and the ids.
        val shotTexts = shotsTextsResList.map { shotPlacementService.stringProvider.getString(it) }

        // The id is the zero-based position, so shot_placement_1 gets id 0 and shot_placement_8
        // gets id 7.
        return deferred.resolve(shotTexts.mapIndexed { index, s -> ShotPlacementModel(index.toLong(), s) })
    }
}
