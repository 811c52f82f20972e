/*
 * Shows the summary layout. It takes no arguments and binds no model or view model, so its layout
 * gets no data from this fragment.
 */
package de.melledor.spo.hunting.whatsnew.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentWhatsnewSummaryBinding
import de.melledor.spo.hunting.shared.fragments.BaseFragment

class WhatsNewSummaryFragment : BaseFragment<FragmentWhatsnewSummaryBinding>() {

    /* region Methods */

    /* region BaseFragment */

    override fun getLayoutResId(): Int = R.layout.fragment_whatsnew_summary

    /* endregion */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binding is read only after this call; nothing is assigned to it before its root is
        // returned.
        super.onCreateView(inflater, container, savedInstanceState)

        return binding.root
    }

    /* endregion */

    /* region Companion */

    companion object

    /* endregion */
}
