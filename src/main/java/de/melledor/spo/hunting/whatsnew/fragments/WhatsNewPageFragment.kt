/*
 * Shows one page whose WhatsNewPageModel arrives as a JSON string in the fragment arguments.
 * Unlike the intro fragment, the string is parsed directly in onCreateView with the shared Gson.
 * Absent arguments, a missing key or any parse exception all bind a null page.
 */
package de.melledor.spo.hunting.whatsnew.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentWhatsnewPageBinding
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.whatsnew.models.WhatsNewPageModel

class WhatsNewPageFragment : BaseFragment<FragmentWhatsnewPageBinding>() {

    /* region Methods */

    /* region BaseFragment */

    override fun getLayoutResId(): Int = R.layout.fragment_whatsnew_page

    /* endregion */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // If arguments or the key is absent, this is null and the let block is skipped.
        val modelCode = arguments?.getString(ARG_DATA)
        // Catching Exception turns malformed JSON into a null page instead of a crash.
        val model = try {
            modelCode?.let {
                GsonFactory.gson.fromJson(it, WhatsNewPageModel::class.java)
            }
        } catch (e: Exception) {
            null
        }

        // The page is set before the root is returned, so the layout has its data once the view is
        // attached.
        binding.page = model

        return binding.root
    }

    /* endregion */

    /* region Companion */

    companion object {
        /**
         * This is the argument key holding the JSON-encoded WhatsNewPageModel.
         */
        private const val ARG_DATA = "whatsnew.data"
    }

    /* endregion */
}
