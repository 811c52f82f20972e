/*
 * Shows the tutorial summary and acts as its own view handler, so the layout's summary action
 * calls onSummaryAction with an address to open.
 */
package de.melledor.spo.hunting.tutorial.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.snackbar.Snackbar

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentTutorialSummaryBinding
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.tutorial.viewHandlers.TutorialSummaryViewHandler

class TutorialSummaryFragment : BaseFragment<FragmentTutorialSummaryBinding>(),
    TutorialSummaryViewHandler {

    companion object {}

    override fun getLayoutResId() = R.layout.fragment_tutorial_summary

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Hands this fragment to the binding as the receiver of layout actions.
        binding.viewHandler = this

        return binding.root
    }

    override fun onSummaryAction(address: String) {
        // With no network, a long snackbar on rootLayout reports the error and no activity is
        // started.
        if (!SystemServiceHelper.isNetworkAvailable(context)) {
            Snackbar.make(binding.rootLayout, R.string.error_no_internet, Snackbar.LENGTH_LONG).show()
            return
        }

        // The address is parsed as given and passed to whatever app handles ACTION_VIEW for that
        // URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
    }
}
