/*
 * Runs the login and onboarding flow. A login step held in the injected view model decides which
 * screen is shown. onCreate wires handlers for the view model's commands finishing or failing.
 * onPostCreate then seeds the step, from intent extras on first start or from saved state after
 * recreation, and runs setViewCommand. That command runs again when fragments resume and when
 * child activities return, so the shown screen follows the step. An isStarted flag blocks fragment
 * changes and most activity launches while the activity is stopped.
 */
package de.melledor.spo.hunting.login.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit

import com.google.android.material.snackbar.Snackbar

import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.ActivityLoginBinding
import de.melledor.spo.hunting.domain.models.login.LoginSteps
import de.melledor.spo.hunting.domain.models.user.UserAccountType
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.login.dagger.LoginComponent
import de.melledor.spo.hunting.login.fragments.LoginFragment
import de.melledor.spo.hunting.login.fragments.TermsAndPrivacyPolicyFragment
import de.melledor.spo.hunting.login.interfaces.LoginFragmentCallback
import de.melledor.spo.hunting.login.viewmodels.LoginViewModel
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.shared.activities.BaseActivity
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.OnboardingEvent
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.UserEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.helpers.BundleHelper
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.tutorial.activities.TutorialActivity

import javax.inject.Inject

class LoginActivity : BaseActivity(), LoginFragmentCallback, InfoDialogCallback {

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    @Inject
    lateinit var viewModel: LoginViewModel

    @Inject
    lateinit var globalSettings: IGlobalSettings


    /**
     * Assigned in onCreate before super.onCreate. Reading it earlier, including through
     * snackbarAnchorId, throws because it is lateinit.
     */
    lateinit var binding: ActivityLoginBinding

    /**
     * Created lazily by getLoginComponent and kept for the lifetime of this activity instance.
     */
    private var loginComponent: LoginComponent? = null

    override val snackbarAnchorId: Int
        get() = binding.frameLayout.id

    override fun shouldShowBackButton(): Boolean {
        return true
    }

    /**
     * Despite its name this does not open the main screen. It records the sign-up events and opens
     * the sign-up web view, whose result arrives in onActivityResult under REQUEST_WEBVIEW.
     */
    override fun navigateToMain() {
        analyticsProvider.trackEvent(UserEvent.Register)
        analyticsProvider.trackEventWithParams(OnboardingEvent.SignUp)

        openWebView(WebViewActivity.WebViewRequestURLType.SignUp)
    }

    /**
     * Does nothing while stopped, not even the step change. The step is set to Login so that the
     * setViewCommand run after the tutorial returns shows the login fragment.
     */
    override fun onSignInRequested() {
        analyticsProvider.trackEventWithParams(OnboardingEvent.QuickGuide)

        if (isStarted) {
            val intent = Intent(this, TutorialActivity::class.java).apply {
                putExtra("huntingapp:tutorial.anim.start", R.anim.fade_in)
                putExtra("huntingapp:tutorial.anim.end", R.anim.fade_out)
            }
            startActivityForResult(intent, REQUEST_TUTORIAL)
            viewModel.steps.setFieldValue(LoginSteps.Login)
        }
    }

    /**
     * Opens the data privacy notice URL through openUrl, so the network check and snackbar
     * fallback apply.
     */
    override fun onSignUpRequested() {
        val url = resources.getString(R.string.data_privacy_notice_url)
        openUrl(url)
    }

    override fun onLoginFinished() {
        analyticsProvider.trackEventWithParams(OnboardingEvent.AppStart)
        showLoginFragment()
    }

    /**
     * Opens the sign-in web view. A cancelled result may set a terms step in onActivityResult.
     */
    override fun onCancel() {
        analyticsProvider.trackEventWithParams(OnboardingEvent.SignIn)
        openWebView(WebViewActivity.WebViewRequestURLType.SignIn)
    }

    /**
     * Signs in anonymously. The signInCommand handlers in onCreate then open the main screen on
     * success or show the no-internet dialog on failure.
     */
    override fun onPrivacyPolicyAccepted() {
        analyticsProvider.trackEventWithParams(OnboardingEvent.RemindLater)
        analyticsProvider.trackEvent(UserEvent.Anonymous)
        viewModel.signInCommand.invoke(UserAccountType.anonymous())
    }

    override fun showTermsScreen() {
        val url = resources.getString(R.string.eula_url)
        openUrl(url)
    }

    override fun showWelcomeScreen() {
        // Starts a chain: accept, then on success the online check, then main screen or login
        // fragment depending on the fetched approvals.
        viewModel.acceptPrivacyPolicyStateOnlineCommand.invoke(Unit)
    }

    /**
     * The no-internet dialog is created with REQUEST_TUTORIAL as its id, so dismissing it pops one
     * back-stack entry. Dialogs with other ids are ignored here.
     */
    override fun onInfoDismissed(viewId: Long) {
        if (viewId == REQUEST_TUTORIAL.toLong()) {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * The cast assumes the application object is a GlobalApplication.
     */
    override fun getLoginComponent(): LoginComponent? {
        if (loginComponent == null) {
            loginComponent = (application as GlobalApplication).getComponent().loginComponent()
        }
        return loginComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        super.onCreate(savedInstanceState)

        // Injection has to come before the handler wiring below, because each handler line
        // dereferences the lateinit viewModel.
        getLoginComponent()?.injectLoginActivity(this)

        // Show the screen that belongs to the current login step
        viewModel.setViewCommand.finished.handler = EventHandler {
            // NoDpApprove shows only the data protection screens. NoEulaApprove and NoApprove show
            // the full terms fragment. Any other step shows nothing.
            when (viewModel.steps.getFieldValue()) {
                LoginSteps.WelcomeScreen, LoginSteps.Login -> showLoginFragment()
                LoginSteps.LoginAsAnonymous -> viewModel.signInCommand.invoke(UserAccountType.anonymous())
                LoginSteps.TermsAndPrivacyPolicyNoDpApprove -> showTermsAndPrivacyPolicy(showDataProtectionScreensOnly = true)
                LoginSteps.TermsAndPrivacyPolicyNoEulaApprove,
                LoginSteps.TermsAndPrivacyPolicyNoApprove -> showTermsAndPrivacyPolicy()
                LoginSteps.Finished -> startMainActivity()
                else -> Unit
            }
        }
        viewModel.anonymousSignInCommand.finished.handler = EventHandler { startMainActivity() }
        viewModel.anonymousSignInCommand.failed.handler = EventHandler { showNoInternetDialog() }
        viewModel.signInCommand.finished.handler = EventHandler { startMainActivity() }
        viewModel.signInCommand.failed.handler = EventHandler { showNoInternetDialog() }
        // The fresh state decides: both approvals recorded go on to the main screen (as the web view's
        // sign-in does); otherwise the login fragment.
        viewModel.checkPrivacyPolicyStateOnlineCommand.finished.handler = EventHandler {
            // Comparing with true treats a null flag as not approved. For example, approved true
            // with the EULA flag null leads to the login fragment.
            if (it.approved == true && it.endUserLicenseAgreementApproved == true) startMainActivity() else showLoginFragment()
        }
        viewModel.checkPrivacyPolicyStateOnlineCommand.failed.handler = EventHandler { showNoInternetDialog() }
        // A successful accept is followed by a fresh online check.
        viewModel.acceptPrivacyPolicyStateOnlineCommand.finished.handler = EventHandler {
            viewModel.checkPrivacyPolicyStateOnlineCommand.invoke(Unit)
        }
        viewModel.acceptPrivacyPolicyStateOnlineCommand.failed.handler = EventHandler { showNoInternetDialog() }
    }

    /**
     * With no network only a snackbar appears. With network but no app able to handle the URI,
     * nothing happens.
     */
    fun openUrl(url: String?) {
        if (SystemServiceHelper.isNetworkAvailable(baseContext)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        } else {
            Snackbar.make(binding.frameLayout, R.string.no_internet_connection, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Runs after onCreate, so the handlers are already wired when setViewCommand runs at the end.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // On first start the step comes from the JSON extra "login:loginStep". Without that extra
        // it defaults to TermsAndPrivacyPolicyNoApprove, which shows the full terms fragment.
        if (savedInstanceState == null) {
            val data = intent?.extras
            if (data != null && data.containsKey("login:loginStep")) {
                val step = GsonFactory.gson.fromJson(data.getString("login:loginStep"), LoginSteps::class.java)
                viewModel.initCommand.invoke(step)
            } else {
                viewModel.initCommand.invoke(LoginSteps.TermsAndPrivacyPolicyNoApprove)
            }
        } else {
            // After recreation the step saved in onSaveInstanceState is read. A parse failure
            // yields null, and then initCommand is skipped.
            val serializedStep = savedInstanceState.getString(".actualStep")
            val step = try {
                GsonFactory.gson.fromJson(serializedStep, LoginSteps::class.java)
            } catch (ex: Exception) {
                null
            }
            if (step != null) {
                viewModel.initCommand.invoke(step)
            }
        }
        viewModel.setViewCommand.executeCommand()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Re-applies the current step whenever fragments resume. This also covers steps changed
        // while stopped or by onActivityResult.
        viewModel.setViewCommand.executeCommand()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super.onSaveInstanceState so the step sits in the same bundle that
        // onPostCreate reads back.
        val serialized = GsonFactory.gson.toJson(viewModel.steps.getFieldValue(), LoginSteps::class.java)
        outState.putString(".actualStep", serialized)

        super.onSaveInstanceState(outState)
    }

    fun showLoginFragment() {
        if (isStarted) {
            showFragment(LoginFragment())
        }
        // The step is set even when the fragment is skipped while stopped. The next setViewCommand
        // run then shows the login fragment.
        viewModel.steps.setFieldValue(LoginSteps.Login)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button behaves like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This runs before the step below is updated. A new step takes effect on the following
        // setViewCommand run in onResumeFragments.
        viewModel.setViewCommand.executeCommand()
        if (requestCode == REQUEST_WEBVIEW) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A successful web view result closes the login flow entirely.
                    finish()
                }
                Activity.RESULT_CANCELED -> {
                    data?.let {
                        val step = BundleHelper.readFromBundle(it.extras, LoginSteps::class.java)
                        // Only the three terms steps are accepted. Example: a cancel carrying
                        // NoDpApprove leads, on resume, to the terms fragment with only the data
                        // protection screens.
                        if (step in listOf(
                                LoginSteps.TermsAndPrivacyPolicyNoApprove,
                                LoginSteps.TermsAndPrivacyPolicyNoEulaApprove,
                                LoginSteps.TermsAndPrivacyPolicyNoDpApprove
                            )
                        ) {
                            viewModel.steps.set(step)
                        }
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onStop() {
        // isStarted is false between onStop and onRestart. It starts as true, so a new instance
        // counts as started before its first onStart.
        isStarted = false
        super.onStop()
    }

    override fun onRestart() {
        isStarted = true
        super.onRestart()
    }

    private var isStarted: Boolean = true

    fun showNoInternetDialog() {
        // Skips the dialog when finishing, changing configuration, or after state is saved. A
        // fragment commit after state is saved throws IllegalStateException.
        if (!isFinishing && !supportFragmentManager.isStateSaved() && !isFinishing && !isChangingConfigurations) {
            supportFragmentManager.commit {
                // requestCode is REQUEST_TUTORIAL so that onInfoDismissed can recognise this dialog.
                val message = MessageDataModel(
                    getString(R.string.server_access_failed_title),
                    getString(R.string.no_internet_connection),
                    null,
                    R.string.ok,
                    requestCode = REQUEST_TUTORIAL.toLong()
                )
                AlternativeInfoDialogFragment.newInstance(message)
                    .show(supportFragmentManager, InfoDialogFragment.className)
            }
        }
    }

    /**
     * The URL type travels in the intent through BundleHelper. The fragment returned by
     * currentFragment() is marked as the primary navigation fragment.
     */
    fun openWebView(requestUrlType: WebViewActivity.WebViewRequestURLType) {
        if (isStarted) {
            val intent = Intent(this, WebViewActivity::class.java)
            BundleHelper.putIntoIntent(intent, requestUrlType)
            startActivityForResult(intent, REQUEST_WEBVIEW)
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
            supportFragmentManager.commit {
                setPrimaryNavigationFragment(currentFragment())
            }
        }
    }

    fun startMainActivity() {
        // Several handlers can lead here. The isFinishing check keeps a second event after
        // finish() from launching another MainActivity.
        if (!isFinishing) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * Does nothing while stopped. The step is left unchanged, so a later setViewCommand run can
     * show the fragment.
     */
    fun showTermsAndPrivacyPolicy(
        fromLoginScreen: Boolean = false,
        showDataProtectionScreensOnly: Boolean = false
    ) {
        if (isStarted) {
            showFragment(
                TermsAndPrivacyPolicyFragment(
                    fromLoginScreen,
                    showDataProtectionScreensOnly
                )
            )
        }
    }

    /**
     * Request codes used to tell child activity results apart. REQUEST_TUTORIAL is also the id of
     * the no-internet dialog.
     */
    companion object {
        private const val REQUEST_WEBVIEW = 504
        private const val REQUEST_TUTORIAL = 505
    }
}
