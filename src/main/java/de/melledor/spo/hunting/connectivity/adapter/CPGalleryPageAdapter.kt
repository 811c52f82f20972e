/*
 * Supplies pager pages from a replaceable fragment list, titling position 0 as the latest overview
 * and position 1 with the gallery type's name. setGalleryFragment keeps the first page, swaps in a
 * new second page and tells the pager to check each page's position again.
 */
package de.melledor.spo.hunting.connectivity.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.shared.fragments.BaseFragment

class CPGalleryPageAdapter(fm: FragmentManager, val context: Context, var fragments: List<Fragment>, val type: GalleryConnectedProductType) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        val titleRes = when (position) {
            0 -> R.string.shared_product_overview_header_latest
            1 -> type.nameResId
            else -> -1
        }

        return context.resources.getString(titleRes)
    }

    override fun getItemPosition(obj: Any): Int {
        // A fragment no longer in the list reports POSITION_NONE, so the pager removes it after
        // notifyDataSetChanged; a kept fragment reports its current index.
        if (obj is Fragment) {
            val index = this.fragments.indexOf(obj)
            return if (index == -1) POSITION_NONE else index
        }

        return POSITION_UNCHANGED
    }

    fun setGalleryFragment(productGalleryFragment: BaseFragment<*>) {
        fragments = listOf(fragments[0], productGalleryFragment)
        notifyDataSetChanged()
    }
}
