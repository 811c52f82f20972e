/*
 * Sends a checkbox change to one of two filter models, chosen by kind. Kind 0 treats target as the
 * map filter fragment and value as a map filter, while any other kind treats them as the news
 * filters activity and a news filter.
 */
package de.melledor.spo.hunting.selteria.presentation.ui

import android.widget.CompoundButton
import de.melledor.spo.hunting.selteria.presentation.models.consts.IMapFilter
import de.melledor.spo.hunting.selteria.presentation.models.consts.MapFilter
import de.melledor.spo.hunting.news.activities.NewsFiltersActivity
import de.melledor.spo.hunting.news.models.consts.INewsFilter

class FilterCheckedListener(private val kind: Int, private val target: Any, private val value: Any) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as HuntingGroundMapFilterFragment
                val filter = value as IMapFilter
                fragment.viewModel.run {
                    if (isChecked) {
                        activeFilters.add(filter)
                    } else {
                        activeFilters.remove(filter)
                    }
                    // filtersApplied is true only while every entry of MapFilter.poiFilters is
                    // active; for example, unchecking any one of them sets it to false.
                    filtersApplied.set(activeFilters.containsAll(MapFilter.poiFilters))
                }
            }
            else -> {
                val activity = target as NewsFiltersActivity
                val filter = value as INewsFilter
                activity.viewModel.updateFilter(filter, isChecked)
            }
        }
    }
}
