/*
 * Settings screen shown as a main dashboard section. It gets its dependencies injected, starts the
 * view model's initialize command, and gives the view model and navigator to the data binding
 * layout. When the delete-account flow returns successfully, it records an analytics event and
 * runs the set-defaults command. The finished handler of that command then logs the user out,
 * clears the dashboard cache and navigates to logout, so that handler is wired in onCreate before
 * anything can trigger it.
 */
package de.melledor.spo.hunting.settings.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.dashboard.interfaces.IMainSectionFragment
import de.melledor.spo.hunting.databinding.FragmentSettingsBinding
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.settings.navigation.ISettingsNavigator
import de.melledor.spo.hunting.settings.viewmodels.SettingsViewModel
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.UserEvent
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDashboardCache
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.services.interfaces.IUserService
import javax.inject.Inject

class SettingsFragment : BaseFragment<FragmentSettingsBinding>(), IMainSectionFragment {

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    @Inject
    lateinit var model: SettingsViewModel

    @Inject
    lateinit var userService: IUserService

    @Inject
    lateinit var navigator: ISettingsNavigator

    @Inject
    lateinit var dashboardCache: IDashboardCache

    /**
     * Only deleteAccountRequestCode is handled here, and every other request code goes to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // For the delete request, any result other than RESULT_OK does nothing and is not
            // passed to super.
            deleteAccountRequestCode -> when (resultCode) {
                Activity.RESULT_OK -> {
                    analyticsProvider.trackEvent(UserEvent.DeleteAccount)

                    // The reset runs only when hosted by MainActivity, but the analytics event
                    // above is tracked either way.
                    if (activity is MainActivity) {
                        model.setDefaultsCommand.executeCommand()
                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so that model, userService and the others are
        // set before any code touches them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Runs after setDefaultsCommand finishes: logout first, then the cache is cleared, then
        // navigation to the logout screen.
        model.setDefaultsCommand.finished.handler = EventHandler {
            userService.logout()
            dashboardCache.clear()

            navigator.navigateToLogout()
        }

        // Initialization runs once per fragment creation, after the finished handler is
        // registered.
        model.initializeCommand.executeCommand()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding.setViewModel(model)
        binding.setNavigator(navigator)

        binding.subtitleText.setOnClickListener { }
        binding.versionText.setOnClickListener { }

        // Tells the host that this fragment adds items to the options menu.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun getLayoutResId(): Int = R.layout.fragment_settings
    override fun getToolbarTitle(): String? = getString(R.string.drawer_item_account_settings)
    override fun getMenuItem(): CheckableMenuItem = CheckableMenuItem.Settings

    override fun onResume() {
        super.onResume()
        // Reposts the title on every resume so it is restored when the user returns to this
        // section.
        postToolbarTitle(getToolbarTitle())
    }

    companion object {
        /**
         * Request code expected by onActivityResult for the delete-account result.
         */
        const val deleteAccountRequestCode = 624
    }
}
