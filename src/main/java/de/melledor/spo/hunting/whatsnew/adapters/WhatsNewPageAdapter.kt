/*
 * Feeds a ViewPager from an observable list of what's-new models, choosing a fragment type for
 * each model subtype. Intro and page models reach their fragments as Gson JSON in the fragment
 * arguments, while the summary fragment gets no arguments. Any change to the list calls
 * notifyDataSetChanged. Because getItemPosition always returns POSITION_NONE, the pager then
 * rebuilds every page. getItemId ties each cached fragment to the identity of its model rather
 * than to its slot.
 */
package de.melledor.spo.hunting.whatsnew.adapters

import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.whatsnew.fragments.WhatsNewIntroFragment
import de.melledor.spo.hunting.whatsnew.fragments.WhatsNewPageFragment
import de.melledor.spo.hunting.whatsnew.fragments.WhatsNewSummaryFragment
import de.melledor.spo.hunting.whatsnew.models.WhatsNewIntroModel
import de.melledor.spo.hunting.whatsnew.models.WhatsNewModel
import de.melledor.spo.hunting.whatsnew.models.WhatsNewPageModel
import de.melledor.spo.hunting.whatsnew.models.WhatsNewSummaryModel

@Suppress("MemberVisibilityCanBePrivate")
class WhatsNewPageAdapter(fm: FragmentManager, feed: ObservableArrayList<WhatsNewModel>) : FragmentPagerAdapter(fm) {
    /**
     * Same instance as feed, so the change listener and getItem always see the same data.
     */
    val items: ObservableList<WhatsNewModel> = feed

    init {
        // Every change reported to this callback refreshes the pager through notifyDataSetChanged.
        feed.addOnListChangedCallback(object : ListChangedSingleHandler<WhatsNewModel>() {
            override fun onChanged(diaryImageModels: ObservableList<WhatsNewModel>) {
                notifyDataSetChanged()
            }
        })
    }

    override fun getItem(position: Int): Fragment {
        val item = items[position]

        val fragment: Fragment

        when (item) {
            is WhatsNewIntroModel -> {
                fragment = WhatsNewIntroFragment()

                // A newly created fragment has no arguments yet, so a new Bundle is used.
                val args = fragment.arguments ?: Bundle()
                // Serialized with its concrete class, so the fields of the subtype are written to
                // the JSON.
                args.putString("WhatsNewIntroFragment.Model", GsonFactory.gson.toJson(item, WhatsNewIntroModel::class.java))
                fragment.arguments = args
            }

            is WhatsNewPageModel -> {
                fragment = WhatsNewPageFragment()

                val args = fragment.arguments ?: Bundle()
                args.putString("whatsnew.data", GsonFactory.gson.toJson(item, WhatsNewPageModel::class.java))
                fragment.arguments = args
            }

            is WhatsNewSummaryModel -> {
                // Receives no arguments, unlike the other two branches.
                fragment = WhatsNewSummaryFragment()
            }

            else -> throw IllegalStateException("No fragment at position " + position)
        }

        return fragment
    }

    override fun getCount(): Int {
        return items.size
    }

    // Cached fragments are looked up by this id, so it follows the item rather than its position.
    override fun getItemId(position: Int): Long {
        // Uses the identity hash, not equals or hashCode, so two equal but distinct model
        // instances still get separate ids.
        return System.identityHashCode(items[position]).toLong()
    }

    override fun getItemPosition(`object`: Any): Int {
        // Marks every page as gone after a change, so the pager asks for all pages again instead
        // of keeping fragments at their old positions.
        return PagerAdapter.POSITION_NONE
    }
}
