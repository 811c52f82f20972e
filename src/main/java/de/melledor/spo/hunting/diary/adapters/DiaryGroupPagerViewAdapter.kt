/*
 * Builds one header page per diary group for a fragment pager. getItem wraps the group at the
 * requested position in a DiaryGroupHeaderViewModel, serializes it to JSON and hands it to a fresh
 * DiaryGroupHeaderFragment.
 */
package de.melledor.spo.hunting.diary.adapters

import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import de.melledor.spo.hunting.diary.fragments.DiaryGroupHeaderFragment
import de.melledor.spo.hunting.diary.models.DiaryGroupModel
import de.melledor.spo.hunting.diary.viewmodels.DiaryGroupHeaderViewModel
import de.melledor.spo.hunting.shared.adapters.GroupPagerViewAdapter

class DiaryGroupPagerViewAdapter(fm: FragmentManager, groups: ObservableArrayList<DiaryGroupModel>): GroupPagerViewAdapter<DiaryGroupModel>(fm, groups) {

    override fun getItem(position: Int): Fragment {
        val group = groups[position]
        val viewModel = DiaryGroupHeaderViewModel(group)
        val fragment = DiaryGroupHeaderFragment()
        val fragmentBundle = Bundle()
        // The view model travels as a JSON string under the "DATA" key, so the fragment must read
        // and deserialize that exact key.
        fragmentBundle.putString("DATA", Gson().toJson(viewModel))
        fragment.arguments = fragmentBundle
        return fragment
    }
}
