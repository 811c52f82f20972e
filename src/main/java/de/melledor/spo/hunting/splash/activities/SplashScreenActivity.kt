/*
 * Splash screen that waits for several independent signals before it leaves: a start delay,
 * location permission, and the end of the view model's authenticate command. Each signal sets a
 * flag or changes an observable and then calls navigateToNextScreen, which does nothing until all
 * of them hold, so onPostCreate, the permission result, the timer task and the command callback
 * can arrive in any order. onCreate first compares the stored app version with the running one to
 * decide whether WhatsNewActivity should come before MainActivity or LoginActivity. Asset update
 * callbacks feed progress messages and the loading flag into the bound view model.
 */
package de.melledor.spo.hunting.splash.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import app.splash.SplashStartRunnable
import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.ActivitySplashscreenBinding
import de.melledor.spo.hunting.domain.models.login.LoginSteps
import de.melledor.spo.hunting.login.activities.LoginActivity
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.shared.data.AssetsUpdateListener
import de.melledor.spo.hunting.shared.data.AssetsUpdater
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.helpers.AppVersionHelper
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.services.CacheInitializeService
import de.melledor.spo.hunting.shared.services.interfaces.IUserService
import de.melledor.spo.hunting.splash.viewmodels.SplashScreenViewModel
import de.melledor.spo.hunting.whatsnew.activities.WhatsNewActivity
import de.melledor.spo.hunting.whatsnew.models.WhatsNewUtil
import javax.inject.Inject

class SplashScreenActivity : AppCompatActivity(), AssetsUpdateListener {
    companion object {
        const val DELAY_MS: Int = 1000
    }

    @Inject
    lateinit var viewModel: SplashScreenViewModel

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    @Inject
    lateinit var assetsUpdater: AssetsUpdater

    @Inject
    lateinit var networkHelper: NetworkHelper

    @Inject
    lateinit var appVersionHelper: AppVersionHelper

    @Inject
    lateinit var userService: IUserService

    lateinit var binding: ActivitySplashscreenBinding

    /**
     * Set by StartDelayTimerTask from a timer thread. Together with permissionGranted, the
     * authenticate command's state and viewModel.authenticating, it forms the gate in
     * navigateToNextScreen.
     */
    var delayElapsed: Boolean = false
    var permissionGranted: Boolean = false
    /**
     * Both flags are set only in onCreate, before any navigation can run, and together they decide
     * whether WhatsNewActivity is opened.
     */
    var versionChanged: Boolean = false
    var hasWhatsNew: Boolean = false

    /**
     * Called from several callbacks, it returns without effect until the delay has elapsed,
     * permission is granted, and authentication is no longer executing while
     * viewModel.authenticating is set. Every call that passes this gate sets the preference flags
     * below to true before it picks a destination.
     */
    fun navigateToNextScreen() {
        if (delayElapsed && permissionGranted && !viewModel.authenticateCommand.isExecuting.get() && viewModel.authenticating) {
            preferenceHelper.putBoolean("riflescopes_db_flag", true)
            preferenceHelper.putBoolean("ammunition_db_flag", true)
            preferenceHelper.putBoolean("product_db_flag", true)
            preferenceHelper.putBoolean("singapur_firmware_flag", true)
            preferenceHelper.putBoolean("dti4_firmware_flag", true)
            preferenceHelper.putBoolean("delhi_firmware_flag", true)
            preferenceHelper.putBoolean("tokio_firmware_flag", true)
            // Finished leads to WhatsNewActivity when a version change with notes was found, and
            // to MainActivity otherwise. Any other step, including null, falls through to the
            // checks below.
            val loginStep: LoginSteps? = viewModel.authorizationState.get()
            when (loginStep) {
                LoginSteps.Finished -> {
                    if (versionChanged && hasWhatsNew) {
                        openWhatsNew(true, null)
                    } else if (!isFinishing) {
                        startActivity(Intent(this@SplashScreenActivity, MainActivity::class.java))
                        finish()
                    }

                }
                else -> {}
            }
            // logged-in users see what's new before anything else
            if(versionChanged && hasWhatsNew) {
                if(userService.isLoggedIn()) {
                    openWhatsNew(false, loginStep)
                    return
                }
            }
            // finish() in the branches above makes isFinishing true, so LoginActivity is started
            // only when no earlier branch has already navigated away.
            if (!isFinishing) {
                val intent: Intent = Intent(this@SplashScreenActivity, LoginActivity::class.java)
                val bundle: Bundle = Bundle()
                // LoginActivity receives the current login step, serialized with GsonFactory,
                // under the login:loginStep key.
                bundle.putString("login:loginStep", GsonFactory.gson.toJson(loginStep))
                intent.putExtras(bundle)
                startActivity(intent)
                finish()
                overridePendingTransition(R.anim.anim_none, R.anim.anim_none)

            }
        }
    }

    /**
     * Progress messages arrive here because onCreate registers this activity as the AssetsUpdater
     * listener. They are stored in the view model that is bound to the layout.
     */
    override fun onUpdateProgress(messageResId: Int) {
        viewModel.messageResId.set(messageResId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as GlobalApplication).getComponent().injectSplashScreenActivity(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splashscreen) as ActivitySplashscreenBinding

        // A missing stored version is handled the same as one equal to prefix: the stored version
        // is refreshed and no what's-new is shown.
        val currentAppVersion: String? = appVersionHelper.preferences.getString("huntingapp:appversion.name.current")
        if((currentAppVersion ?: appVersionHelper.prefix) == appVersionHelper.prefix) {
            appVersionHelper.updateStoredVersion()
            hasWhatsNew = false
        } else {
            val version: String = (appVersionHelper.preferences.getString("huntingapp:appversion.name.current")
                ?: appVersionHelper.prefix)

            // In this branch the stored value is non-null and differs from prefix, so the result
            // depends only on whether it differs from the running version name. For example, a
            // stored 1.4 with parseVersionName() returning 1.5 gives true, and hasWhatsNew then
            // depends on whether WhatsNewUtil has models for 1.5.
            versionChanged = (version != appVersionHelper.prefix
                    && version != AppVersionHelper.parseVersionName())

            if(versionChanged) {
                appVersionHelper.updateStoredVersion()
                hasWhatsNew = !WhatsNewUtil.getModelsForVersion(AppVersionHelper.parseVersionName()).isNullOrEmpty()
            }

        }
        // The end of authentication is one of the gate conditions, so the gate is checked again
        // each time isExecuting turns false.
        viewModel.authenticateCommand.isExecuting.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    if (!viewModel.authenticateCommand.isExecuting.get()) {
                        navigateToNextScreen()
                    }
                }
            })

        assetsUpdater.listener = this

        // Calling onUpdateFailure here sets the view model's loading flag before any asset update
        // has reported back.
        onUpdateFailure()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The dialog appears only when neither fine nor coarse location is granted; holding either
        // one counts as granted.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val messageDataModel: MessageDataModel = MessageDataModel(
                null,
                getString(R.string.splash_location_permission_title),
                getString(R.string.splash_location_permission_message)
            )

            val infoDialogFragment: AlternativeInfoDialogFragment = AlternativeInfoDialogFragment.newInstance(
                messageDataModel
            )
            // The permission request starts only after the user dismisses the explanation dialog.
            // It asks for fine location alone, with request code 103.
            infoDialogFragment.callback = object : InfoDialogCallback {
                override fun onInfoDismissed(requestCode: Long) {
                    ActivityCompat.requestPermissions(
                        this@SplashScreenActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        103
                    )
                }
            }

            infoDialogFragment.show(supportFragmentManager, InfoDialogFragment.getClassName())
        } else {
            // When permission is already held, the gate is checked at once and
            // CacheInitializeService is started. onRequestPermissionsResult repeats the same steps
            // for the dialog path.
            permissionGranted = true
            navigateToNextScreen()
            val intent = Intent(this@SplashScreenActivity, CacheInitializeService::class.java)
            startService(intent)
        }

        // Posting to the root view runs SplashStartRunnable on the main thread after the current
        // onPostCreate work has finished.
        binding.root.post(SplashStartRunnable(this, 0))

        binding.setViewModel(viewModel)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // 103 is the code used by the dialog callback in onPostCreate, and any other request code
        // is ignored.
        if(requestCode == 103) {
            permissionGranted = true
            navigateToNextScreen()
            val intent = Intent(this@SplashScreenActivity, CacheInitializeService::class.java)
            startService(intent)
        }
    }

    override fun onUpdateFailure() {
        viewModel.loading.set(true)
    }

    /**
     * A null useLangauge is stored as false. The login step is added only when present: the
     * logged-in path of navigateToNextScreen passes one, while the Finished path passes true and
     * no step.
     */
    fun openWhatsNew(useLangauge: Boolean?, loginStep: LoginSteps?) {
        if (!isFinishing) {
            val locationServices = Intent(this, WhatsNewActivity::class.java)
            val bundle = Bundle()
            if (loginStep != null) {
                bundle.putString("login:loginStep",
                        GsonFactory.gson.toJson(loginStep))
            }
            bundle.putBoolean("whatsnew:openmainactivity", useLangauge ?: false)
            locationServices.putExtras(bundle)
            startActivity(locationServices)

            // finish() also makes isFinishing true, which stops navigateToNextScreen from starting
            // another activity afterwards.
            finish()
        }
    }

    override fun onUpdateSuccess() {
        // Handler() binds to the looper of the calling thread, so the runnable runs 50 ms later on
        // whichever thread reported the update success.
        Handler().postDelayed(SplashStartRunnable(this@SplashScreenActivity, 1), 50)
    }
}
