/*
 * Shows an intro page whose model arrives as a JSON string in the fragment arguments. In
 * onViewCreated the string is parsed with the shared Gson into a WhatsNewIntroModel and set on the
 * binding. Missing arguments, a missing key or a failed parse all leave the bound model null.
 */
package de.melledor.spo.hunting.whatsnew.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentWhatsnewIntroBinding
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.whatsnew.models.WhatsNewIntroModel

class WhatsNewIntroFragment : BaseFragment<FragmentWhatsnewIntroBinding>() {

    /* region Methods */

    /* region BaseFragment */

    override fun getLayoutResId(): Int = R.layout.fragment_whatsnew_intro

    /* endregion */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getString returns null when arguments are absent or the key is missing, and let then
        // skips parsing.
        val modelCode = arguments?.getString(ARG_MODEL)
        // Any exception thrown during parsing, such as malformed JSON, is swallowed and yields
        // null instead of crashing the fragment.
        val model = try {
            modelCode?.let {
                GsonFactory.gson.fromJson(it, WhatsNewIntroModel::class.java)
            }
        } catch (e: Exception) {
            null
        }

        // A null model is still assigned, so the layout has to cope with an unset model.
        binding.model = model
    }

    /* endregion */

    /* region Companion */

    companion object {
        /**
         * This is the argument key under which the JSON-encoded WhatsNewIntroModel is read.
         */
        private const val ARG_MODEL = "WhatsNewIntroFragment.Model"
    }

    /* endregion */
}
