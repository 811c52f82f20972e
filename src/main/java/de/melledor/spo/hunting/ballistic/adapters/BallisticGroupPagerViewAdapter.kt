/*
 * Supplies one header fragment per ballistic group in a pager. For a position, getItem wraps that
 * group in a BallisticGroupHeaderViewModel and serializes the wrapper to JSON with Gson. It passes
 * the resulting string as the new fragment's "DATA" argument.
 */
package de.melledor.spo.hunting.ballistic.adapters

import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import de.melledor.spo.hunting.ballistic.fragments.BallisticGroupHeaderFragment
import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticGroupHeaderViewModel
import de.melledor.spo.hunting.shared.adapters.GroupPagerViewAdapter

class BallisticGroupPagerViewAdapter(fm: FragmentManager, groups: ObservableArrayList<BallisticGroupModel>)
    : GroupPagerViewAdapter<BallisticGroupModel>(fm, groups) {

    /**
     * This is the same list instance that is passed to the superclass, kept here so getItem can
     * index it.
     */
    val groups2: ObservableList<BallisticGroupModel> = groups

    override fun getItem(position: Int): Fragment {
        val t = groups2[position]
        val gson = Gson()
        val groupHeaderViewModel = BallisticGroupHeaderViewModel(t)

        val fragment = BallisticGroupHeaderFragment()
        val bundle = Bundle()
        val json = gson.toJson(groupHeaderViewModel)
        bundle.putString("DATA", json)
        fragment.arguments = bundle
        return fragment
    }
}
