/*
 * Shows the fragment_loader layout with no behaviour of its own; newInstance just calls the
 * no-argument constructor.
 */
package de.melledor.spo.hunting.login.fragments

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentLoaderBinding
import de.melledor.spo.hunting.shared.fragments.BaseFragment

class LoadingFragment : BaseFragment<FragmentLoaderBinding>() {
    override fun getLayoutResId(): Int = R.layout.fragment_loader

    companion object {
        fun newInstance() = LoadingFragment()
    }
}
