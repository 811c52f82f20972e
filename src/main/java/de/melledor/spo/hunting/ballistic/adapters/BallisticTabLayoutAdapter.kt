/*
 * Turns an observable list of CalculationTab values into the pager fragments of the ballistic
 * calculation screen. The init block subscribes to the list so that a change calls
 * notifyDataSetChanged. getItemPosition then marks every existing page as gone, so the pager asks
 * getItem again for each position. getItem chooses the fragment by the tab value at that position
 * and passes the start mode to the calculation and image fragments as arguments.
 */
package de.melledor.spo.hunting.ballistic.adapters

import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.BallisticShotPicturesFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationASVFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationAdvertisementFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationReticleFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationSidFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationTablesFragment
import de.melledor.spo.hunting.ballistic.models.calculations.AsvAdvertisementModel
import de.melledor.spo.hunting.ballistic.models.calculations.ReticleAdvertisementModel
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode
import de.melledor.spo.hunting.ballistic.viewmodels.CalculationTab
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.extensions.GsonFactory

class BallisticTabLayoutAdapter(val context: Context, fm: FragmentManager, tabs: ObservableArrayList<CalculationTab>, val mode: BallisticDetailsStartMode?)
    : FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    val tabs: ObservableList<CalculationTab> = tabs

    init {
        // Each change reported through onListChanged refreshes the pager, and together with
        // POSITION_NONE this rebuilds every page.
        tabs.addOnListChangedCallback(object : ListChangedSingleHandler<CalculationTab>() {
            override fun onListChanged(sender: ObservableList<CalculationTab>?) {
                notifyDataSetChanged()
            }
        })
    }

    /**
     * The fragment type follows the tab value, not the position. For example, with tabs [Asv,
     * Tables], position 0 gives CalculationASVFragment and position 1 gives
     * CalculationTablesFragment.
     */
    override fun getItem(position: Int): Fragment {
        when (tabs[position]) {
            CalculationTab.Reticle -> return CalculationReticleFragment().apply {
                val bundle = Bundle()
                // The key carries the fragment's class name as a prefix, so any code reading the
                // mode from the arguments must use the same string.
                bundle.putSerializable("CalculationReticleFragment.Mode", mode)
                arguments = bundle
            }
            CalculationTab.Asv -> return CalculationASVFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("CalculationASVFragment.Mode", mode)
                arguments = bundle
            }
            CalculationTab.Tables -> return CalculationTablesFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("CalculationTablesFragment.Mode", mode)
                arguments = bundle
            }
            // The advertisement tabs take their link from string resources and get no start mode.
            CalculationTab.ReticleAdvertisement -> return CalculationAdvertisementFragment.newInstance(ReticleAdvertisementModel(context.getString(R.string.advertasing_link_reticle)))
            CalculationTab.AsvAdvertisement -> return CalculationAdvertisementFragment.newInstance(AsvAdvertisementModel(context.getString(R.string.advertasing_link_asv)))
            CalculationTab.Images -> return BallisticShotPicturesFragment().apply {
                // Unlike the other tabs, this one keeps any arguments already set. It stores the
                // mode as JSON text from GsonFactory, not as a Serializable.
                val bundle = arguments ?: Bundle()
                val json = GsonFactory.gson.toJson(mode, BallisticDetailsStartMode::class.java)
                bundle.putString("BallisticShotPicturesFragment.Mode", json)
                arguments = bundle
            }
            // image and text resources of the SID advertisements
            CalculationTab.ReticleSidAdvertisement -> return CalculationSidFragment.newInstance(R.drawable.img_ballistic_reticle_advertisement, R.string.ballistic_reticle_advertisement_text)
            CalculationTab.AsvSidAdvertisement -> return CalculationSidFragment.newInstance(R.drawable.img_ballistic_asv_advertisement, R.string.ballistic_asv_advertisement_text)
            else -> throw IllegalStateException("No fragment at position $position")
        }
    }

    /**
     * The count reads the live list, so it reflects a change as soon as the list has one.
     */
    override fun getCount(): Int = tabs.size

    /**
     * Returning POSITION_NONE for every object makes each notifyDataSetChanged recreate all pages,
     * so the pages follow a reordered or shortened tab list.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
