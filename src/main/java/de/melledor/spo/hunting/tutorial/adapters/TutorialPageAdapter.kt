/*
 * Feeds a ViewPager with one fragment per entry of an observable TutorialModel list. Page models
 * become TutorialPageFragment with the model serialized to JSON under "tutorial.data", and summary
 * models become TutorialSummaryFragment. The list callback registered at construction triggers
 * notifyDataSetChanged, and getItemPosition answers POSITION_NONE so that existing pages are
 * rebuilt after a change.
 */
package de.melledor.spo.hunting.tutorial.adapters

import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.tutorial.fragments.TutorialPageFragment
import de.melledor.spo.hunting.tutorial.fragments.TutorialSummaryFragment
import de.melledor.spo.hunting.tutorial.models.TutorialModel
import de.melledor.spo.hunting.tutorial.models.TutorialPageModel
import de.melledor.spo.hunting.tutorial.models.TutorialSummaryModel

internal class TutorialPageAdapter(fm: FragmentManager, feed: ObservableArrayList<TutorialModel>) : FragmentPagerAdapter(fm) {
    private val models: ObservableList<TutorialModel> = feed

    init {
        // The callback stays attached to the feed for as long as the list lives, so a change to it
        // refreshes this adapter.
        feed.addOnListChangedCallback(object : ListChangedSingleHandler<TutorialModel>() {
            override fun onChanged(diaryImageModels: ObservableList<TutorialModel>) = notifyDataSetChanged()
        })
    }

    override fun getItem(i: Int): Fragment {
        val model = models[i]

        return when (model) {
            is TutorialPageModel -> {
                //detail
                TutorialPageFragment().apply {
                    // Inside apply, arguments is the fragment's own bundle. An existing one is
                    // kept, otherwise an empty one is created so that putString below has
                    // somewhere to write.
                    arguments = arguments ?: Bundle()
                    val bundle = arguments

                    //gather json
                    val json = GsonFactory.gson.toJson(model, TutorialPageModel::class.java)
                    bundle?.putString("tutorial.data", json)
                }
            }

            is TutorialSummaryModel -> {
                //detail
                TutorialSummaryFragment()
            }

            else -> {
                // Any TutorialModel that is neither a page nor a summary ends here, so a new
                // subtype needs its own branch.
                throw IllegalStateException("No fragment at position $i")
            }
        }
    }

    override fun getCount(): Int = models.size

    //must return POSITION_NONE otherwise, data refresh won't work.
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

}
