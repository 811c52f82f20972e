/*
 * Shows the tablet setup area as a tab bar whose two tabs open either the profile editor in edit
 * mode or the weather conditions screen, through the parent's IProfileDetailsCallback navigation.
 * The view model is not its own: onAttach takes it from the parent
 * BallisticDetailsRootTabletFragment, and tab switches only navigate while that model's showSetUp
 * is true. The tab selected at start follows the model's setUpElement. Back presses go first to
 * the fragment in the tab container, then to the back stack.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.fragments.details.BallisticDetailsRootTabletFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.ProfileViewMode
import de.melledor.spo.hunting.ballistic.interfaces.IProfileDetailsCallback
import de.melledor.spo.hunting.ballistic.viewmodels.tablet.BallisticDetailsTabletViewModel
import de.melledor.spo.hunting.databinding.FragmentBallisticTabSetupTabletBinding
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

class BallisticTabSetupTabletFragment : BaseFragment<FragmentBallisticTabSetupTabletBinding>(),
    OnBackPressedListener {

    companion object {
        const val TAG = "SetupFragment"
    }

    lateinit var callback: IProfileDetailsCallback

    override fun getLayoutResId() = R.layout.fragment_ballistic_tab_setup_tablet

    /**
     * The parent must be a BallisticDetailsRootTabletFragment that also implements
     * IProfileDetailsCallback; a failure of either cast ends in InstantiationException.
     */
    override fun onAttach(activity: Context) {
        try {
            callback = parentFragment as IProfileDetailsCallback
            viewModel =
                (parentFragment as BallisticDetailsRootTabletFragment).viewModel
        } catch (cce: ClassCastException) {
            throw Fragment.InstantiationException(
                "Parent  must implement fragments callbacks",
                cce
            )
        }
        super.onAttach(activity)
    }

    lateinit var viewModel: BallisticDetailsTabletViewModel

    private var setUpObserver: Observable.OnPropertyChangedCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding.viewModel = viewModel
        // The observer only logs; it is kept in setUpObserver so onDestroyView can unregister it
        // from the parent's view model and not keep this view alive.
        val showSetUpObserver = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                Log.d(TAG, "onPropertyChanged: menu visibility changed!")
            }
        }
        viewModel.showSetUp.addOnPropertyChangedCallback(showSetUpObserver)
        setUpObserver = showSetUpObserver
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab 0 opens editing of the current profile and tab 1 the weather conditions; any
                // other position yields null and nothing is navigated.
                if (viewModel.showSetUp.get() == true) {
                    when (tab?.position) {
                        0 -> BallisticProfileRootFragment.newInstance(ProfileViewMode.EditProfile)
                        1 -> WeatherConditionsFragment.createInstance()
                        else -> null
                    }?.apply {
                        callback.navigateToFragment(this, BaseRootFragment.TransactionOptions.JustReplace)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })

        // Runs after the listener is attached, so picking tab 1 for Conditions navigates; if tab 0
        // is already selected, TabLayout reports a reselect, which is ignored here.
        val indexByViewMode = when (viewModel.setUpElement.get()) {
            BallisticDetailsTabletViewModel.SetUpElement.Conditions -> 1
            else -> 0
        }
        binding.tabLayout.getTabAt(indexByViewMode)?.select()
        return binding.root
    }

    override fun onDestroyView() {
        setUpObserver?.let { viewModel.showSetUp.removeOnPropertyChangedCallback(it) }
        setUpObserver = null
        super.onDestroyView()
    }

    /**
     * Returns true if the child in the tab container consumed the press or a back stack entry was
     * popped; false also when there is no fragment manager.
     */
    override fun handleBackPressed(): Boolean {
        val fragment =
            fragmentManager?.findFragmentById(binding.tabContainer.id) as? OnBackPressedListener
        return (fragment?.handleBackPressed() ?: false) || (fragmentManager?.popBackStackImmediate()
            ?: false)
    }

}
