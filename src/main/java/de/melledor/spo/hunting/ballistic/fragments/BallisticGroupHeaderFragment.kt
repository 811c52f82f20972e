/*
 * Shows a group header whose view model arrives as JSON in the fragment arguments. onCreate
 * decodes the DATA string with Gson, and onCreateView binds the result to the layout, so the
 * arguments must be set before the fragment is created.
 */
package de.melledor.spo.hunting.ballistic.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticGroupHeaderViewModel
import de.melledor.spo.hunting.databinding.FragmentGroupHeaderBinding
import de.melledor.spo.hunting.shared.fragments.BaseFragment

class BallisticGroupHeaderFragment : BaseFragment<FragmentGroupHeaderBinding>() {

    override fun getLayoutResId() = R.layout.fragment_group_header

    lateinit var viewModel: BallisticGroupHeaderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            val json = this.getString("DATA")
            val gson = Gson()
            this@BallisticGroupHeaderFragment.viewModel = gson.fromJson<BallisticGroupHeaderViewModel>(json, BallisticGroupHeaderViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // viewModel is lateinit, so if there were no arguments, onCreate never set it and this
        // read throws.
        binding.viewModel = viewModel

        return binding.root
    }

    companion object
}
