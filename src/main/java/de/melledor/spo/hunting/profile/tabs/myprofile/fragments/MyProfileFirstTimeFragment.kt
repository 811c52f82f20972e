/*
 * The button click is passed up to the parent fragment through MyProfileRootCallback. The callback
 * is looked up in onAttach and cleared in onDetach, so a click while detached does nothing.
 * onDataLoaded, from DataLoader, makes the injected view model refresh.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentMyProfileFirstTimeBinding
import de.melledor.spo.hunting.profile.tabs.myprofile.callbacks.MyProfileRootCallback
import de.melledor.spo.hunting.profile.tabs.myprofile.listeners.DataLoader
import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileFirstTimeViewModel
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

/**
 * Shown instead of the profile while it is incomplete; its button opens the profile editor.
 */
class MyProfileFirstTimeFragment : BaseFragment<FragmentMyProfileFirstTimeBinding>(), DataLoader {

    @Inject
    lateinit var viewModel: MyProfileFirstTimeViewModel

    /**
     * The parent fragment when it implements MyProfileRootCallback; otherwise null, and the button
     * does nothing.
     */
    var rootCallback: MyProfileRootCallback? = null

    override fun getLayoutResId(): Int = R.layout.fragment_my_profile_first_time

    /**
     * Refreshing the view model is all this screen does once data has loaded.
     */
    override fun onDataLoaded() {
        viewModel.refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Binds the view model before the view is returned, so the layout shows its values from
        // the first draw.
        binding.setViewModel(viewModel)
        binding.layoutMyProfileFirstTime.actionButton.setOnClickListener { rootCallback?.onProfileUpdated() }
        return binding.root
    }

    override fun onAttach(context: Context) {
        // Injects viewModel before the base onAttach and before the callback is looked up.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        rootCallback = parentFragment as? MyProfileRootCallback
    }

    override fun onDetach() {
        rootCallback = null
        super.onDetach()
    }
}
