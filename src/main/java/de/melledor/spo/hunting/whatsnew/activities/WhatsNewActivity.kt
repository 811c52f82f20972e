/*
 * Hosts the what's-new flow and decides where the user goes when it ends. onCreate injects
 * dependencies, inflates the layout and, on a fresh start only, asks the navigator to open the
 * content in the container that containerId exposes. onPostCreate then reads two launch extras:
 * the login step, stored as JSON, and a flag for opening the main screen. When a fragment calls
 * onFinished, the activity starts MainActivity or LoginActivity and hands the login step on under
 * the same key. finish applies an optional transition whose animation ids come from the extras.
 */
package de.melledor.spo.hunting.whatsnew.activities

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.ActivityWhatsnewBinding
import de.melledor.spo.hunting.domain.models.login.LoginSteps
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.login.activities.LoginActivity
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.shared.activities.BaseActivity
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.whatsnew.interfaces.WhatsNewFragmentCallback
import de.melledor.spo.hunting.whatsnew.navigation.IWhatsNewActivityNavigator
import javax.inject.Inject

@Suppress("MemberVisibilityCanBePrivate")
class WhatsNewActivity
    : BaseActivity(), HasAndroidInjector, WhatsNewFragmentCallback {

    // region injection
    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var navigator: IWhatsNewActivityNavigator

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider
    // endregion

    // region fields
    var binding: ActivityWhatsnewBinding? = null

    // indicator if mainactivity should be used if we are finished
    var openMainActivity = false

    // the loginstate to remember
    var loginStep: LoginSteps = LoginSteps.WelcomeScreen
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the navigator is ready and fragments restored
        // by super.onCreate can be injected through androidInjector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_whatsnew)

        // After recreation the restored state is used, so the content is opened only on a fresh
        // start.
        if (savedInstanceState == null){
            navigator.openWhatsNew()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        if (savedInstanceState == null) {
            val extras = this.intent?.extras

            // Without this extra the step falls back to TermsAndPrivacyPolicyNoApprove, not the
            // WelcomeScreen default of the field.
            if (extras != null && extras.containsKey("login:loginStep")) {
                loginStep = GsonFactory.gson.fromJson(extras.getString("login:loginStep"), LoginSteps::class.java)
            } else
                loginStep = LoginSteps.TermsAndPrivacyPolicyNoApprove

            // True only when extras exist, the key is present and its value is true; a missing
            // bundle or key gives false.
            openMainActivity = extras != null
                    && extras.containsKey("whatsnew:openmainactivity")
                    && extras.getBoolean("whatsnew:openmainactivity")
        }
    }

    // Example: launched with "whatsnew:openmainactivity" = true, this opens MainActivity.
    // Otherwise LoginActivity receives the current loginStep.
    override fun onFinished() {
        if (openMainActivity) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            val activity = Intent(this, LoginActivity::class.java)

            val extras = Bundle()
            // Written with the same key and Gson instance that onPostCreate reads, so
            // LoginActivity gets the step in the same JSON form.
            extras.putString("login:loginStep", GsonFactory.gson.toJson(loginStep))
            activity.putExtras(extras)

            startActivity(activity)
            finish()
        }
    }

    // Gives 0 while binding is still null, that is, before setContentView in onCreate.
    override val containerId: Int
        get() = binding?.container?.id ?: 0

    override fun shouldShowBackButton(): Boolean = true

    override fun androidInjector(): AndroidInjector<Any> {
        return injector
    }


    @Suppress("BooleanMethodIsAlwaysInverted")
    companion object {
        /**
         * Intent extra keys that hold the animation resource ids read in finish.
         */
        const val startAnimation = "huntingapp:whatsnew.anim.start"
        const val endAnimation = "huntingapp:whatsnew.anim.end"
    }

    override fun finish() {
        // overridePendingTransition takes effect only when it is called right after finish.
        super.finish()
        // The result is null only when the intent or its extras are missing. If extras exist but
        // lack this key, getInt gives 0, which means no animation.
        val animateStart = this.intent?.extras?.getInt(startAnimation)
        if (animateStart != null) {
            val animateEnd = this.intent?.extras?.getInt(endAnimation)
            if (animateEnd != null)
                this.overridePendingTransition(animateStart, animateEnd)
        }
    }
}
