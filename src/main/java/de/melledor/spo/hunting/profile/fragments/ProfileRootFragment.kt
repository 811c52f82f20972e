/*
 * Runs the profile section's root screen. When the view is created it shows an overlay and runs
 * the view model's profile command. In onCreate it subscribes to that command's states: when
 * Finished arrives, the overlay is shown with false and the navigator opens the tabs screen with
 * the stored ARG_TAB position. Child fragments report back through ProfileCallback, and an
 * event-bus home-navigation event is handled the same way: the back stack is popped and the tab
 * screen in the frame is refreshed. Dagger injection in onAttach must come before onCreate reads
 * the injected fields.
 */
package de.melledor.spo.hunting.profile.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getIntValue
import de.melledor.spo.hunting.dashboard.interfaces.IMainSectionFragment
import de.melledor.spo.hunting.databinding.FragmentContainerBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.main.helpers.OverlayHelper
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.profile.callbacks.ProfileCallback
import de.melledor.spo.hunting.profile.navigators.IProfileRootNavigator
import de.melledor.spo.hunting.profile.tabs.friends.fragments.FriendsEditFragment
import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileEditFragment
import de.melledor.spo.hunting.profile.viewmodels.ProfileRootViewModel
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.MenuEvent
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.findFragmentByContainer
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import de.melledor.spo.hunting.command.rx.ActionState

import io.reactivex.android.schedulers.AndroidSchedulers

import java.lang.ref.WeakReference

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

/**
 * HasAndroidInjector lets child fragments that call AndroidSupportInjection get their injector
 * from fragmentInjector.
 */
class ProfileRootFragment : BaseRootFragment(), IMainSectionFragment, HasAndroidInjector, ProfileCallback {

    @Inject
    internal lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    internal lateinit var analyticsProvider: IAnalyticsProvider

    @Inject
    internal lateinit var navigator: IProfileRootNavigator

    @Inject
    internal lateinit var viewModel: ProfileRootViewModel

    companion object {

        /**
         * ProfileTabsFragment.ARG_TAB has the same string, so a bundle written with one key is
         * read by the other.
         */
        const val ARG_TAB = ".data"

        /**
         * Writes the position into the existing bundle, or a new one if there is none; -1 is the
         * value ProfileTabsFragment treats as no preset tab.
         */
        fun newInstance(tabPosition: Int): ProfileRootFragment {
            val fragment = ProfileRootFragment()

            val args = fragment.arguments ?: Bundle()
            args.putInt(ARG_TAB, tabPosition ?: -1)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onProfileClicked() {
        // The pop runs first, so the lookup below finds the fragment now showing, not the one just
        // removed.
        childFragmentManager.popBackStackImmediate()
        changeHomeIcon(false, false)
        val currentFragment: Fragment? = findFragmentByContainer(this, binding.fragmentFrame.id)
        if (currentFragment is ProfileTabsFragment){
            currentFragment.refreshCurrentTab()
        }
    }

    override fun onProfileEditRequested() {
        navigator.showEditScreen(viewModel.badgeCount.getIntValue())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adds the view model to destroyDisposables, the same bag that holds the command
        // subscription below.
        viewModel.addToDisposeBag(destroyDisposables)
        analyticsProvider.trackEvent(MenuEvent.Profile)

        // Only ActionState.Finished gets through, so the overlay stays up until that state
        // arrives. Delivery moves to the main thread because the handler touches the UI and
        // navigation.
        viewModel.profileCommand
                .states
                .filter { actionState ->
                    actionState == ActionState.Finished
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The false here pairs with the true that onCreateView passes for the same
                    // activity.
                    OverlayHelper.showOverlay(WeakReference(activity), false)
                    // Passes null when the fragment has no arguments.
                    navigator.showProfileTabs(arguments?.getInt(ARG_TAB))
                }
                .addToDisposeBag(destroyDisposables)
    }

    /**
     * Clears the menu without inflating anything, so this fragment adds no items;
     * ProfileTabsFragment inflates its own edit menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        this.menuInflater = inflater
        this.menu?.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val baseView = super.onCreateView(inflater, container, savedInstanceState)
        OverlayHelper.showOverlay(WeakReference(activity), true)
        // The command runs after onCreate has subscribed to its states, so the Finished state is
        // not missed. It runs again each time the view is recreated.
        viewModel.profileCommand.execute(Unit)
        return baseView
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {

        // Reset the home icon and hide the keyboard if we're editing the profile
        val currentFragment: Fragment? = findFragmentByContainer(this, binding.fragmentFrame.id)
        // Only an edit screen is popped; any other fragment leaves the back stack as it is.
        if (currentFragment is MyProfileEditFragment || currentFragment is FriendsEditFragment) {
            changeHomeIcon(false, false)
            hideKeyboard()
            childFragmentManager.popBackStackImmediate()
        }

        // Looks up the frame again because the pop above may have changed which fragment fills it.
        // After leaving an edit screen, the fragment underneath is refreshed if it is the tabs
        // fragment.
        val currentFragmentNew: Fragment? = findFragmentByContainer(this, binding.fragmentFrame.id)
        if (currentFragmentNew is ProfileTabsFragment){
            currentFragmentNew.refreshCurrentTab()
        }
    }

    override fun getMenuItem(): CheckableMenuItem = CheckableMenuItem.Profile

    override fun getToolbarTitle(): String = getString(R.string.profile_toolbar)

    /**
     * Returning true makes this fragment receive onHomeNavigationSelected.
     */
    override fun shouldRegisterEventBus(): Boolean = true

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the fields are set before onCreate or any
        // child reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
