/*
 * Shows the profile as a view pager with linked tabs. The first two tabs get a custom
 * notifiable-tab view, and the second tab is bound to the view model's hasUnreadRequests. The view
 * model's badgeCount serves as the tab index: onCreateView sets it from ARG_TAB, and
 * refreshCurrentTab reads it to choose which child to refresh. The edit menu item is forwarded to
 * the parent's ProfileCallback only while editable is true. An event-bus event reruns the view
 * model's refresh command.
 */
package de.melledor.spo.hunting.profile.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getIntValue
import de.melledor.spo.hunting.databinding.FragmentProfileTabsBinding
import de.melledor.spo.hunting.databinding.LayoutNotifiableTabBinding
import de.melledor.spo.hunting.profile.adapters.ProfileTabLayoutAdapter
import de.melledor.spo.hunting.profile.callbacks.ProfileCallback
import de.melledor.spo.hunting.profile.callbacks.ProfileTabsCallback
import de.melledor.spo.hunting.profile.tabs.friends.events.RefreshNewFriendRequestsIndicatorEvent
import de.melledor.spo.hunting.profile.tabs.interfaces.ProfileTabFragment
import de.melledor.spo.hunting.profile.viewmodels.ProfileTabsViewModel
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.viewmodels.NotifiableTabViewModel

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileTabsFragment
    : BaseFragment<FragmentProfileTabsBinding>(), HasAndroidInjector, ProfileTabsCallback {

    @Inject
    internal lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    internal lateinit var viewModel: ProfileTabsViewModel

    // Set in onAttach from the parent fragment. It stays null when the parent lacks
    // ProfileCallback, and then edit requests do nothing.
    var profileCallback: ProfileCallback? = null

    // Controls the edit menu action; it starts true and changes only through
    // onTabsVisibilityChanged.
    var editable = true

    companion object {
        fun newInstance() = ProfileTabsFragment()

        const val ARG_TAB = ".data"
    }

    fun refreshCurrentTab(){
        val _index = viewModel.badgeCount.getIntValue()
        // Indexes childFragmentManager.fragments directly, so the children must be listed in tab
        // order; a value of 1 picks the second child. A value at or beyond the list size throws
        // IndexOutOfBoundsException.
        val _currentFragment = childFragmentManager.fragments[_index]
        // Children that do not implement ProfileTabFragment are skipped without any refresh.
        if (_currentFragment is ProfileTabFragment){
            _currentFragment.refresh()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menuInflater = inflater
        this.menu = menu

        // Clearing before inflating stops items from the root fragment or an earlier call from
        // adding up.
        this.menu?.clear()
        this.menuInflater.inflate(R.menu.menu_profile_edit, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Turns on the options-menu callbacks, so onCreateOptionsMenu and onOptionsItemSelected
        // are called.
        setHasOptionsMenu(true)

        binding.viewModel = viewModel
        binding.viewPager.adapter = ProfileTabLayoutAdapter(requireContext(), childFragmentManager)
        // setupWithViewPager makes one tab per adapter page, so getTabAt only finds tabs after
        // this line; the ?. skips a missing index.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        val tabLayoutBinding = LayoutNotifiableTabBinding.inflate(layoutInflater, binding.tabLayout)
        binding.tabLayout.getTabAt(0)?.customView = tabLayoutBinding.root

        val friendsTabLayoutBinding = LayoutNotifiableTabBinding.inflate(layoutInflater, binding.tabLayout)
        friendsTabLayoutBinding.viewModel = NotifiableTabViewModel(viewModel.hasUnreadRequests)
        binding.tabLayout.getTabAt(1)?.customView = friendsTabLayoutBinding.root

        val tabPosition = arguments?.getInt(ARG_TAB)
        // A missing argument reads as null and -1 means no preset tab; in both cases badgeCount
        // keeps its current value. An argument of 1 sets it to 1.
        if (tabPosition != null && tabPosition != -1) {
            viewModel.badgeCount.set(tabPosition)
        }

        return binding.root
    }

    // Delivered on the main thread, because the refresh command feeds bound views.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateFriendsIndicator(event: RefreshNewFriendRequestsIndicatorEvent) {
        viewModel.refreshCommand.executeCommand()
    }

    override fun onTabsVisibilityChanged(editable: Boolean) {
        this.editable = editable
    }

    override fun getLayoutResId(): Int = R.layout.fragment_profile_tabs

    override fun onProfileEditRequested() {
        profileCallback?.onProfileEditRequested()
    }

    override fun shouldRegisterEventBus(): Boolean = true

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
        // as? gives null instead of throwing when the parent does not implement ProfileCallback.
        profileCallback = parentFragment as? ProfileCallback
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_action_edit_profile -> {
                if(editable){
                    onProfileEditRequested()
                }
            }
        }

        // Returns false even when the edit item was handled, so Android goes on with normal
        // processing of the item.
        return false
    }
}
