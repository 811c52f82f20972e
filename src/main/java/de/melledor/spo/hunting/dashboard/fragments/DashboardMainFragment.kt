/*
 * Hosts the dashboard section: it builds the dashboard Dagger component once, caches it on the
 * application object and clears it again in onDestroy. Child fragments such as the settings screen
 * inject from that same component. onCreate injects the view models, starts the first dashboard
 * load and subscribes to load and voting results, keeping each subscription in destroyDisposables.
 * A completed sign-in, started by request code 504, reloads the dashboard through the sign-in
 * command's finished handler.
 */
package de.melledor.spo.hunting.dashboard.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.dashboard.dagger.DashboardComponent
import de.melledor.spo.hunting.dashboard.interfaces.IMainSectionFragment
import de.melledor.spo.hunting.dashboard.viewmodels.DashboardViewModel
import de.melledor.spo.hunting.domain.models.user.UserAccountType
import de.melledor.spo.hunting.domain.models.user.UserTokenModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.login.viewmodels.LoginViewModel
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.MenuEvent
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.UserEvent
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import de.melledor.spo.hunting.shared.helpers.BundleHelper
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.voting.dialogs.VotingQuestionDialog
import de.melledor.spo.hunting.voting.dialogs.VotingSuccessDialog
import javax.inject.Inject

class DashboardMainFragment : BaseRootFragment(), IDashboardMain, IMainSectionFragment,
    VotingQuestionDialog.VotingListener {

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    @Inject
    lateinit var dashboardViewModel: DashboardViewModel

    @Inject
    lateinit var loginViewModel: LoginViewModel

    var firstCreation = false

    override fun getViewModel(): DashboardViewModel = dashboardViewModel

    override fun getAnalytics(): IAnalyticsProvider = analyticsProvider

    /**
     * Builds the component lazily and keeps it on GlobalApplication, so this fragment and its
     * children get the same instance until onDestroy sets it back to null. The fragment must be
     * attached, because activity!! throws otherwise.
     */
    override fun getDashboardComponent(): DashboardComponent {
        val globalApplication = activity!!.application as GlobalApplication
        if (globalApplication.dashboardComponent == null) {
            globalApplication.dashboardComponent =
                globalApplication.getComponent().dashboardComponent()
        }

        return globalApplication.dashboardComponent!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only request code 504 with RESULT_OK is handled here; every other result, including a
        // cancelled one, goes to the base class. data!! assumes an OK result always carries an
        // intent.
        if (requestCode == 504 && resultCode == Activity.RESULT_OK) {
            val tokenModel =
                BundleHelper.readFromBundle(data!!.extras, UserTokenModel::class.java)
            analyticsProvider.trackEvent(UserEvent.Login)
            // When this command finishes, the handler set in onCreate calls refreshDashboard.
            loginViewModel.signInCommand.execute(UserAccountType.b2c(tokenModel))
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run first, because the lateinit view models below are read right after
        // it.
        getDashboardComponent().injectMainFragment(this)

        // firstCreation stays false unless the arguments from newInstance set it.
        if (arguments != null) {
            firstCreation = arguments!!.getBoolean(DashboardMainFragment.BUNDLE_FIRST_CREATION)
        }

        // With no saved state, a fragment from newInstance runs the load with false; a restored
        // fragment always runs it with true.
        if (savedInstanceState == null) {
            dashboardViewModel.loadCommand.execute(!firstCreation)
        } else {
            dashboardViewModel.loadCommand.execute(true)
        }

        // The view model is put in the same destroy list as the subscriptions, so it is released
        // with them.
        destroyDisposables.add(dashboardViewModel)


        val dashboardLoadDisposable =
            dashboardViewModel.loadCommand.results.subscribe(DashboardMainConsumer(this, 0))
        destroyDisposables.add(dashboardLoadDisposable)
        // Assigning replaces any earlier handler instead of adding a second one.
        loginViewModel.signInCommand.finished.handler = EventHandler { refreshDashboard() }

        val votingShowDisposable =
            dashboardViewModel.showVotingCommand.results.subscribe(DashboardMainConsumer(this, 1))
        destroyDisposables.add(votingShowDisposable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = super.onCreateView(inflater, container, savedInstanceState)
        // On restore the fragment manager brings the child back itself, so the child is placed
        // only on a fresh creation.
        if (savedInstanceState == null) {
            navigateToFragment(
                DashboardFragment.newInstance(),
                BaseRootFragment.TransactionOptions.JustReplace
            )
        }
        // Tracked on every view creation, including after a restore.
        analyticsProvider.trackEvent(MenuEvent.Dashboard)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        val application = activity!!.application as GlobalApplication
        application.dashboardComponent = null
    }

    override fun getMenuItem(): CheckableMenuItem = CheckableMenuItem.Dashboard

    override fun onVoteSucceeded() {
        val dialog = VotingSuccessDialog()
        dialog.show(childFragmentManager, VotingSuccessDialog::class.java.name)
    }

    override fun onVoteFailed() {
        // nothing to do in dashboard
    }

    override fun getMainFragment(): DashboardMainFragment = this

    /**
     * Called through IDashboardMain, for example when the settings screen handles back after a
     * visibility change.
     */
    override fun refreshDashboard() {
        dashboardViewModel.loadCommand.execute(true)
    }

    companion object {

        private const val BUNDLE_FIRST_CREATION = "bundle:firstCreation"

        const val DEFAULT_INDEX = 0

        /**
         * A fragment created without this factory has no arguments and keeps firstCreation false.
         */
        fun newInstance(): DashboardMainFragment {
            val dashboardMainFragment = DashboardMainFragment()
            val bundle = Bundle()
            bundle.putBoolean(BUNDLE_FIRST_CREATION, true)
            dashboardMainFragment.arguments = bundle
            return dashboardMainFragment
        }
    }
}
