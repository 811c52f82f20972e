/*
 * Hosts the My Profile tab and loads the profile through the view model's loadProfileCommand. On
 * failure the navigator shows an error screen, and on success it shows the profile screen. Either
 * way, the parent tabs fragment is told whether the tabs should be visible. The loaded profile
 * lives in viewModel.profile, is saved as JSON in the instance state and is restored in onCreate,
 * so a recreated fragment does not start a new load. Callbacks from child fragments either forward
 * to the parent (update) or reload the profile (cancel, refresh).
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.profile.callbacks.ProfileTabsCallback
import de.melledor.spo.hunting.profile.tabs.interfaces.ProfileTabFragment
import de.melledor.spo.hunting.profile.tabs.myprofile.callbacks.MyProfileRootCallback
import de.melledor.spo.hunting.profile.tabs.myprofile.events.RefreshMyProfileEvent
import de.melledor.spo.hunting.profile.tabs.myprofile.listeners.DataLoader
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel
import de.melledor.spo.hunting.profile.tabs.myprofile.navigators.IMyProfileRootNavigator
import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileRootViewModel
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.MyProfileEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.findFragmentById
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class MyProfileRootFragment : BaseRootFragment(),
                              HasAndroidInjector,
                              MyProfileRootCallback,
                              ProfileTabFragment {

    /**
     * Supplies injection for child fragments through androidInjector.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var navigator: IMyProfileRootNavigator
    @Inject
    lateinit var viewModel: MyProfileRootViewModel
    @Inject
    lateinit var analyticsProvider : IAnalyticsProvider

    /**
     * Holds the parent fragment when it implements ProfileTabsCallback; it is set in onAttach.
     * Otherwise it stays null, and every call made through it is skipped.
     */
    private var tabsCallback: ProfileTabsCallback? = null

    companion object {}

    override fun onProfileUpdated() {
        // An update is forwarded to the parent as an edit request instead of reloading here.
        tabsCallback?.onProfileEditRequested()
    }

    override fun onRefreshRequested() {
        viewModel.loadProfileCommand.execute(Unit)
    }

    override fun refresh() = onRefreshRequested()

    override fun onProfileCancelled() {
        // Cancelling reloads the profile, the same as a refresh.
        viewModel.loadProfileCommand.execute(Unit)
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.addToDisposeBag(destroyDisposables)
        // Restore the profile stored as JSON in onSaveInstanceState; unreadable data yields no profile
        if (savedInstanceState != null) {
            val json = savedInstanceState.getString("profileRootState")
            val restoredProfile = if (json != null) {
                try {
                    GsonFactory.gson.fromJson(json, MyProfileModel::class.java)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            // Even a null result is written, replacing whatever profile the view model held.
            viewModel.profile.setFieldValue(restoredProfile)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // A failed load replaces the content with the error fragment and hides the tabs.
        viewModel.loadProfileCommand.errors
            .subscribe {
                navigator.showErrorFragment()
                tabsCallback?.onTabsVisibilityChanged(false)
            }
            .addToDisposeBag(destroyDisposables)

        viewModel.loadProfileCommand.results
            .subscribe {
                // Results arrive untyped, so this cast asserts a MyProfileModel; any other type
                // throws ClassCastException inside the subscriber.
                it as MyProfileModel
                // Other listeners are told to refresh before the new profile is stored.
                EventBus.getDefault().post(RefreshMyProfileEvent())
                viewModel.profile.setFieldValue(it)
                // The flag is read back from the stored profile. If that profile or its flag is
                // null, false is passed, the same as for an incomplete profile.
                navigator.showProfileFragment(viewModel.profile.getFieldValue()?.isProfileComplete ?: false)
                tabsCallback?.onTabsVisibilityChanged(true)
            }
            .addToDisposeBag(destroyDisposables)
        // Loads only on a fresh start; a recreated fragment relies on the profile restored in
        // onCreate.
        if (savedInstanceState == null) {
            viewModel.loadProfileCommand.execute(Unit)
        }
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null profile becomes the JSON text null, which the parse in onCreate turns back into
        // null.
        val json = GsonFactory.gson.toJson(viewModel.profile.getFieldValue(), MyProfileModel::class.java)
        outState.putString("profileRootState", json)
        super.onSaveInstanceState(outState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs only once attached, because injected fields such as analyticsProvider are set in
        // onAttach.
        if(isVisibleToUser && isAdded) {
            // The child in fragmentFrame gets onDataLoaded only if it implements DataLoader, as
            // MyProfileFragment does.
            val myProfileFragment = findFragmentById(binding.fragmentFrame.id) as? DataLoader
            myProfileFragment?.onDataLoaded()
            analyticsProvider.trackEvent(MyProfileEvent.TabProfile)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every @Inject field exists before the parent
        // callback is looked up and before later lifecycle code runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        tabsCallback = parentFragment as? ProfileTabsCallback
    }
}
