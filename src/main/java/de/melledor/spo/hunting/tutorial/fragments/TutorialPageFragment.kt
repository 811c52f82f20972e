/*
 * Shows one tutorial page by reading its model from the fragment arguments as JSON and passing it
 * to the layout binding.
 */
package de.melledor.spo.hunting.tutorial.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentTutorialPageBinding
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.tutorial.models.TutorialPageModel

class TutorialPageFragment : BaseFragment<FragmentTutorialPageBinding>() {

    companion object {
        /**
         * Arguments key whose value is the JSON text of one TutorialPageModel.
         */
        private const val KEY_DATA = "tutorial.data"
    }

    override fun getLayoutResId() = R.layout.fragment_tutorial_page

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // A missing arguments bundle, a missing key, or JSON that Gson cannot turn into a
        // TutorialPageModel each leave pageModel null instead of throwing.
        val pageModel = arguments?.getString(KEY_DATA)?.let {
            try {
                GsonFactory.gson.fromJson(it, TutorialPageModel::class.java)
            } catch (e: Exception) {
                null
            }
        }

        binding.pageModel = pageModel

        return binding.root
    }
}
