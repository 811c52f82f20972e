/*
 * Displays the user's profile by binding the injected MyProfileViewModel to the
 * fragment_my_profile layout. Injection happens in onAttach, and the view model's fields are
 * refreshed whenever the root fragment reports loaded data through DataLoader.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentMyProfileBinding
import de.melledor.spo.hunting.profile.tabs.myprofile.listeners.DataLoader
import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileViewModel
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 *
 */
class MyProfileFragment : BaseFragment<FragmentMyProfileBinding>(), DataLoader {

    companion object

    @Inject
    lateinit var viewModel: MyProfileViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_my_profile

    /**
     * MyProfileRootFragment calls this when its tab becomes visible, so the shown fields follow
     * the latest loaded profile.
     */
    override fun onDataLoaded() {
        viewModel.refreshFields()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // binding is read only after the base call. The view returned is binding's root, not the
        // base result.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel is set before any lifecycle code
        // reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }


}
