/*
 * A placeholder screen for ballistic conditions that only supplies its layout resource and relies
 * on BaseFragment for inflation and binding.
 */
package de.melledor.spo.hunting.ballistic.fragments

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentBallisticConditionsPlaceholderBinding
import de.melledor.spo.hunting.shared.fragments.BaseFragment

class BallisticConditionsPlaceholderFragment : BaseFragment<FragmentBallisticConditionsPlaceholderBinding>() {

    override fun getLayoutResId() = R.layout.fragment_ballistic_conditions_placeholder

    companion object
}
