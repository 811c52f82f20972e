/*
 * Shows a group header whose view model is rebuilt from JSON text passed in the fragment
 * arguments. onCreate reads the string under the DATA key and parses it with Gson into a
 * DiaryGroupHeaderViewModel. onCreateView then hands that model to the data-bound layout.
 * onCreateView relies on onCreate having set the model first.
 */
package de.melledor.spo.hunting.diary.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentGroupHeaderBinding
import de.melledor.spo.hunting.diary.viewmodels.DiaryGroupHeaderViewModel
import de.melledor.spo.hunting.shared.fragments.BaseFragment

class DiaryGroupHeaderFragment : BaseFragment<FragmentGroupHeaderBinding>() {
    // region Properties

    lateinit var viewModel: DiaryGroupHeaderViewModel

    // endregion

    // region Lifecycle

    override fun getLayoutResId(): Int = R.layout.fragment_group_header

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are a precondition here. Without them the lateinit viewModel is never
        // assigned, and reading it in onCreateView fails.
        if (arguments != null) {
            val json = arguments?.getString(DATA)
            viewModel = Gson().fromJson(json, DiaryGroupHeaderViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.viewModel = viewModel
        return binding.root
    }

    // endregion

    companion object {
        // region Properties

        private const val DATA = "DATA"

        // endregion
    }
}
