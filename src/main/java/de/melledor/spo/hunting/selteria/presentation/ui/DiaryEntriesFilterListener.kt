/*
 * Turns the checked radio button of the map filter's mode group into a MapDiaryEntriesFilter and
 * makes it the only diary filter in the view model's active filters. The button's position among
 * rgMode's RadioButtons is used as the enum ordinal, so their order must match the enum's
 * declaration order.
 */
package de.melledor.spo.hunting.selteria.presentation.ui

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import de.melledor.spo.hunting.selteria.presentation.models.consts.MapDiaryEntriesFilter
import de.melledor.spo.hunting.shared.extensions.getAllViews

class DiaryEntriesFilterListener(private val fragment: HuntingGroundMapFilterFragment) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(triggeredBy: RadioGroup?, targetId: Int): Unit = fragment.run {
        val map = binding.rgMode
        val radios = map.getAllViews().filterIsInstance<RadioButton>()
        // Child of the group that carries the checked id
        var targetView: View? = null
        for (index in 0 until triggeredBy!!.childCount) {
            if (triggeredBy.getChildAt(index).id == targetId) {
                targetView = triggeredBy.getChildAt(index)
                break
            }
        }
        // If no child of the group carries the checked id, targetView stays null, indexOf gives -1
        // and the filters are left unchanged.
        val targetIndex = radios.indexOf(targetView)
        if (targetIndex < 0) return@run
        with(fragment.viewModel) {
            val target = MapDiaryEntriesFilter.values()[targetIndex]
            // Any diary filter already active is removed first, so at most one stays in the set.
            val others = activeFilters.mapNotNull { if (it is MapDiaryEntriesFilter) it else null }.firstOrNull()
            if (others != null) {
                activeFilters.remove(others)
            }
            activeFilters.add(target)
        }
    }
}
