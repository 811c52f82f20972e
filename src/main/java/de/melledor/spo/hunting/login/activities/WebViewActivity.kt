/*
 * Hosts a WebView for account flows such as sign-in, sign-up, password reset, account deletion and
 * news pages, with the flow chosen by a request type read from the launching intent's extras. Page
 * events from HuntingWebViewClient come back through the WebViewCallback methods this activity
 * implements. To sign in, readResponseHeaders re-requests the current page in JavaScript and
 * passes the raw response headers to JsInterface.getHeaders, which extracts the tokens and runs
 * the view model's signInCommand. A sign-in result starts privacyPolicyCommand. Its result either
 * opens MainActivity with RESULT_OK or returns RESULT_CANCELED with the missing approval step in
 * the result intent.
 */
package de.melledor.spo.hunting.login.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.ShareActionProvider
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.api.ApiClient
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.ActivityWebViewBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.login.LoginSteps
import de.melledor.spo.hunting.domain.models.user.PrivacyPolicyReceiver
import de.melledor.spo.hunting.domain.models.user.UserAccountType
import de.melledor.spo.hunting.domain.models.user.UserModel
import de.melledor.spo.hunting.domain.models.user.UserTokenModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.login.viewmodels.WebViewViewModel
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.shared.activities.BaseActivity
import de.melledor.spo.hunting.shared.api.services.ApiUserService
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.OnboardingEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.helpers.BundleHelper
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

/**
 * Generic class for showing website in Hunting app.
 * Currently main usages: resetting password, signing in/up/out.
 */
class WebViewActivity : BaseActivity(), WebViewCallback
{
    companion object
    {
        // Reads the request type that the caller stored in the extras through BundleHelper.
        // onCreate and onCreateOptionsMenu call this again rather than using the cached
        // requestType.
        fun parseRequestType(bundle: Bundle?): WebViewRequestURLType
            = BundleHelper.readFromBundle(bundle, WebViewRequestURLType::class.java)
    }

    // Selects which account page is meant and how the subtitle, the back-press analytics and the
    // share menu behave.
    enum class WebViewRequestURLType
    {
        SignIn,
        Facebook,
        ResetPassword,
        SignUp,
        Delete,
        News;

        // Passes a per-type address through ApiClient.backendUrl. Only SignUp depends on
        // authenticated: a signed-in user gets the members upgrade page and anyone else the signup
        // page. News maps to an empty string; onCreate and the share menu read its address from
        // the news_url extra.
        fun getUrl(authenticated: Boolean): String
        {
            return ApiClient.backendUrl(when (this)
            {
                SignIn        -> "https://accounts.service.example/account/signout"
                Facebook      -> "https://accounts.service.example/account/facebook/signout"
                ResetPassword -> "https://accounts.service.example/account/restore"
                SignUp        ->
                {
                    if (authenticated)
                    {
                        "https://accounts.service.example/api/members/upgrade"
                    } else
                    {
                        "https://accounts.service.example/account/signup"
                    }
                }
                Delete        -> "https://accounts.service.example/account/remove"
                News          -> ""
            })
        }
    }

    // These are filled by injectWebViewActivity in onCreate, so none of them may be read before
    // that call has run.
    @Inject lateinit var userProvider     : IUserProvider
    @Inject lateinit var apiUserService   : ApiUserService
    @Inject lateinit var preferenceHelper : PreferenceHelper
    @Inject lateinit var networkHelper    : NetworkHelper
    @Inject lateinit var analyticsProvider: IAnalyticsProvider
    @Inject lateinit var globalSettings   : IGlobalSettings
    @Inject lateinit var viewModel        : WebViewViewModel
    // Nullable because it is only assigned in onCreate; later code dereferences it with !!.
    var binding                           : ActivityWebViewBinding? = null
    // Set from the binding in onCreate; onSaveInstanceState and readResponseHeaders use it, so
    // they must not run before onCreate.
    lateinit var webView                  : WebView
    // Lazy, so the extras are parsed on first access, which happens in onBackPressed.
    val requestType by lazy { parseRequestType(intent.extras) }


    // Logs a cancel analytics event with a label for each account flow, and none for Facebook or
    // News. It then runs the normal back handling and a slide-to-bottom transition.
    override fun onBackPressed()
    {
        when (requestType)
        {
            WebViewRequestURLType.SignIn        ->
                analyticsProvider.trackEventWithParams(OnboardingEvent.Cancel("user_login"))
            WebViewRequestURLType.ResetPassword ->
                analyticsProvider.trackEventWithParams(OnboardingEvent.Cancel("user_forgot_password"))
            WebViewRequestURLType.SignUp        ->
                analyticsProvider.trackEventWithParams(OnboardingEvent.Cancel("user_register"))
            WebViewRequestURLType.Delete        ->
                analyticsProvider.trackEventWithParams(OnboardingEvent.Cancel("user_delete_account"))
            else                                ->
                Unit  // do nothing under else
        }
        super.onBackPressed()
        overridePendingTransition(
            R.anim.activity_slide_out_bottom,
            R.anim.activity_slide_in_bottom
            )
    }

    override fun onCreate(
        savedInstanceState: Bundle?
        )
    {
        super.onCreate(savedInstanceState)
        (application as GlobalApplication).getComponent().injectWebViewActivity(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        val viewModel       = viewModel
        binding!!.viewModel = viewModel
        webView = binding!!.webView

        // prefer cached content over the network
        webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        // Add a Toolbar to this activity
        setSupportActionBar(binding!!.toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null)
        {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_accent)
            supportActionBar.setDisplayShowTitleEnabled(false)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }

        // set the subtitle for the request type
        with(viewModel)
        {
            // Facebook shares the sign-in subtitle, and News sets no subtitle.
            when (parseRequestType(intent.extras))
            {
                WebViewRequestURLType.SignIn        ->  { subtitleResId.set(R.string.setting_login) }
                WebViewRequestURLType.ResetPassword ->  { subtitleResId.set(R.string.reset_password_progress) }
                WebViewRequestURLType.SignUp        ->  { subtitleResId.set(R.string.register_progress) }
                WebViewRequestURLType.Delete        ->  { subtitleResId.set(R.string.deletion_progress) }
                WebViewRequestURLType.Facebook      ->  { subtitleResId.set(R.string.setting_login) }
                WebViewRequestURLType.News          ->  Unit
            }

            // For News the news_url extra fills both errorText and infoText of the view model.
            if (parseRequestType(intent.extras) == WebViewRequestURLType.News)
            {
                errorText.set(intent.getStringExtra("news_url"))
                infoText.set(intent.getStringExtra("news_url"))
            }
        }

        with(webView)
        {
            // JavaScript must be enabled and the interface registered under
            // ANDROID_HUNTING_APP_JS_INTERFACE, because the script in readResponseHeaders calls
            // androidHuntingAppJsInterface.getHeaders.
            settings.javaScriptEnabled = true
            addJavascriptInterface(
                JsInterface(),
                ANDROID_HUNTING_APP_JS_INTERFACE
            )
            // The client receives this activity, which implements WebViewCallback, together with
            // the view model and the analytics provider.
            webViewClient = HuntingWebViewClient(
                viewModel,
                this@WebViewActivity,
                analyticsProvider
                )
        }

        // On recreation, the WebView history is restored from the saved bundle. On a fresh start,
        // form data, cache and all cookies are wiped so that no earlier session carries over, and
        // WebViewLoadCallback is notified when the cookie removal completes.
        with(savedInstanceState)
        {
            if (this != null)
            {
                webView.restoreState(this)
            } else
            {
                webView.clearFormData()
                webView.clearCache(true)
                CookieManager.getInstance()
                             .removeAllCookies(WebViewLoadCallback(this@WebViewActivity))
            }
        }

        with(viewModel)
        {
            // Chains the two commands, so that a signed-in user triggers the privacy policy check.
            signInCommand.results
                .subscribe(
                    Consumer<UserModel> {
                        privacyPolicyCommand.execute(Unit)
                    }
                  )
                .addToDisposeBag(disposeBag)

            privacyPolicyCommand.results
                .subscribe(
                    Consumer<PrivacyPolicyReceiver> {
                        // A null approval flag counts as not approved.
                        val isPrivacyApproved = it.approved ?: false
                        val isEulaApproved    = it.endUserLicenseAgreementApproved ?: false

                        if (isPrivacyApproved && isEulaApproved)
                        {   // to MainActivity
                            // The isFinishing guard keeps a late result from starting MainActivity
                            // once the activity is already closing.
                            if (!this@WebViewActivity.isFinishing)
                            {
                                this@WebViewActivity.startActivity(Intent(this@WebViewActivity, MainActivity::class.java))
                                this@WebViewActivity.setResult(Activity.RESULT_OK)
                                this@WebViewActivity.finish()
                            }
                        } else
                        {   // return the missing approval step to the caller
                            // Example: privacy approved but EULA not approved gives
                            // TermsAndPrivacyPolicyNoEulaApprove, and neither approved falls to
                            // TermsAndPrivacyPolicyNoApprove.
                            val nextStep = when
                            {
                                isPrivacyApproved && !isEulaApproved -> LoginSteps.TermsAndPrivacyPolicyNoEulaApprove
                                !isPrivacyApproved && isEulaApproved -> LoginSteps.TermsAndPrivacyPolicyNoDpApprove
                                else                                 -> LoginSteps.TermsAndPrivacyPolicyNoApprove
                            }
                            // Every branch of the when above yields a step, so the result intent
                            // carries the step the caller should show next.
                            val intent : Intent? = nextStep?.let {
                                Intent().apply {
                                    BundleHelper.putIntoIntent(this, it)
                                }
                            }

                            this@WebViewActivity.setResult(
                                Activity.RESULT_CANCELED,
                                intent
                            )
                            this@WebViewActivity.finish()
                        }
                    }
                       )
                .addToDisposeBag(disposeBag)

            // Any failure of the policy check cancels with no result data, so the caller gets no
            // step to continue with.
            privacyPolicyCommand.errors
                .subscribe(
                    Consumer<Throwable> {
                        this@WebViewActivity.setResult(Activity.RESULT_CANCELED, null)
                        this@WebViewActivity.finish()
                    }
                  )
                .addToDisposeBag(disposeBag)
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu?
        ): Boolean
    {
        // The share menu is inflated only for News; other request types add no items.
        if (parseRequestType(intent.extras) == WebViewRequestURLType.News && menu != null)
        {
            // Inflate the menu; this adds items to the action bar if it is present.
            menuInflater.inflate(R.menu.menu_main, menu)

            val menuItem = menu.findItem(R.id.menu_item_share)

            // Get the provider to set the share intent.
            val mShareActionProvider = MenuItemCompat.getActionProvider(menuItem) as? ShareActionProvider

            // If the ShareActionProvider exists, add text
            if (mShareActionProvider != null)
            {
                // Shares the news_url extra both as text and as the intent data, typed as plain
                // text.
                var shareIntent = Intent(Intent.ACTION_SEND)
                val uri =
                    Uri.parse(intent.getStringExtra("news_url"))

                shareIntent.putExtra(Intent.EXTRA_TEXT, uri.toString())
                shareIntent.data = uri
                shareIntent.type = "text/plain"
                mShareActionProvider.setShareIntent(shareIntent)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    // Opens url in an online document viewer by embedding it as a query parameter. If no app can
    // handle the view intent, the error is logged and nothing else happens.
    override fun openInViewer(
        url: String
        )
    {
        try
        {
            val googleDocs = "http://drive.google.com/viewerng/viewer?embedded=true&url=$url"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(googleDocs)))
        } catch (e: ActivityNotFoundException)
        {   // no app can open the viewer
            Timber.e(e)
        }
    }

    override fun onOptionsItemSelected(
        item: MenuItem
        ): Boolean
    {
        when (item.itemId)
        {
            // The toolbar up arrow behaves like back, so it logs the same cancel event.
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(
        outState: Bundle
        )
    {
        // Stores the WebView state in the bundle that onCreate later passes to restoreState.
        webView.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun showNoInternetDialog()
    {
        // Skips the dialog when the activity is finishing, its state is already saved, or it is
        // being recreated for a configuration change. Showing a fragment after the state is saved
        // would throw.
        if (!isFinishing && !supportFragmentManager.isStateSaved() && !isFinishing && !isChangingConfigurations)
        {
            val transaction = supportFragmentManager.beginTransaction()

            AlternativeInfoDialogFragment.newInstance(
                MessageDataModel(
                    getString(R.string.common_networkerror_title),
                    getString(R.string.no_internet_connection),
                    null,
                    R.string.common_networkerror_confirm,
                    0
                                )
                                                     )
                                         .show(supportFragmentManager, InfoDialogFragment.getClassName())

            transaction.commitAllowingStateLoss()
        }
    }

    override fun finishWithSuccess()
    {
        // Returns RESULT_OK without starting MainActivity, unlike the privacy-approval path.
        setResult(Activity.RESULT_OK)
        finish()

    }

    override fun readResponseHeaders()
    {
        // Sends a second, synchronous GET to the current document location from inside the page
        // and hands the full header block to JsInterface.getHeaders. The object name used in the
        // script must match ANDROID_HUNTING_APP_JS_INTERFACE.
        var script =
            "var req = new XMLHttpRequest();" +
            "req.open('GET', document.location, false);" +
            "req.send(null);" +
            "var headers = req.getAllResponseHeaders();" +
            "androidHuntingAppJsInterface.getHeaders(headers);"

        webView.evaluateJavascript(
            script,
            null
                                  )
    }

    inner class JsInterface()
    {
        /**
         * Called from the page's JavaScript on a WebView background thread, not on the main
         * thread.
         */
        @JavascriptInterface
        fun getHeaders(
            data: String
            )
        {
            Log.d(this.getClassName(), "headers received")
            // Trailing empty lines are dropped, and each line is then split on spaces, so the
            // header name keeps its colon. For example, "Access-Token: abc" becomes
            // ("access-token:", "abc"), which matches EXTRA_HEADER_ACCESS_TOKEN.
            val pairs = data.split(*arrayOf("\n")).dropLastWhile { it.isEmpty() }
                .map { it.split(*arrayOf(" ")) }
                .map {
                    Pair(
                        it[0].lowercase().trim(),
                        it[1].trim()
                        )
                }
            // If a header name repeats, toMap keeps the last value.
            val headers      = pairs.toMap()
            val tokenHolder  = UserTokenModel().apply {
                accessToken = headers[EXTRA_HEADER_ACCESS_TOKEN]
                refreshToken = headers[EXTRA_HEADER_REFRESH_TOKEN]
            }

            // With neither token present, the login is treated as cancelled.
            if (tokenHolder.refreshToken == null && tokenHolder.accessToken == null)
            {
                setResult(Activity.RESULT_CANCELED, null)
                finish()
            } else
            {
                // Clears reminder_flag and then starts sign-in with the tokens wrapped as a b2c
                // account.
                preferenceHelper.putBoolean(
                    "reminder_flag",
                    false
                                           )

                viewModel.signInCommand
                    .execute(UserAccountType.b2c(tokenHolder))
            }
        }
    }
}
