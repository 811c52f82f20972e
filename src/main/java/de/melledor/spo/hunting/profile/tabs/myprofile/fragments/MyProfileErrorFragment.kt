package de.melledor.spo.hunting.profile.tabs.myprofile.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentMyProfileErrorBinding
import de.melledor.spo.hunting.profile.tabs.myprofile.callbacks.MyProfileRootCallback
import de.melledor.spo.hunting.shared.fragments.BaseFragment

/**
 * Shown by MyProfileRootNavigator when the profile could not be loaded. The action button shows
 * the progress bar and asks the root, a second later, to load the profile again.
 */
class MyProfileErrorFragment : BaseFragment<FragmentMyProfileErrorBinding>() {

    var callback: MyProfileRootCallback? = null

    override fun getLayoutResId(): Int = R.layout.fragment_my_profile_error

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = parentFragment as? MyProfileRootCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener {
            binding.actionButton.visibility = View.INVISIBLE
            binding.progressBar.setLoading(true)
            Handler(Looper.getMainLooper()).postDelayed({ callback?.onProfileCancelled() }, 1000L)
        }
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }
}
