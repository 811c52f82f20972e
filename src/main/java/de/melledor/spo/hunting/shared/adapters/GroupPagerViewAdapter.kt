/*
 * Base pager adapter whose page count follows an observable group list; subclasses supply the
 * fragment for each position.
 */
package de.melledor.spo.hunting.shared.adapters

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import de.melledor.spo.hunting.shared.binding.ListChangedViewPagerHandler
import de.melledor.spo.hunting.shared.models.GroupModel

/**
 * Adapter for a [androidx.viewpager.widget.ViewPager] that shows [GroupModel]s
 */
abstract class GroupPagerViewAdapter<T : GroupModel>(
    fm: FragmentManager,
    groups: ObservableArrayList<T>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {
    protected val groups: ObservableList<T> = groups

    init {
        // This is registered once, at construction, with this adapter, so changes to the shared
        // list are passed to the pager handler.
        this.groups.addOnListChangedCallback(ListChangedViewPagerHandler(this))
    }

    override fun getCount(): Int {
        return groups.size
    }

    /**
     * POSITION_NONE marks every page as changed. On each data-set change the pager therefore drops
     * and rebuilds all pages instead of matching them to new positions.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
