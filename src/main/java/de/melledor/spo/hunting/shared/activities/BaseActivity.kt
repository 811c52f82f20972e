package de.melledor.spo.hunting.shared.activities

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.GlobalConstants
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.shared.dagger.GlobalComponent
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

/**
 * Base of the app's activities: the application's component, a dispose bag that lives as long as
 * the activity, and the container that holds the activity's fragments.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Subscriptions made for this activity; disposed when it is destroyed.
     */
    val disposeBag = CompositeDisposable()

    /**
     * Id of the view that holds the activity's fragments: the snackbar anchor view unless the
     * activity names another; 0 when there is none.
     */
    open val containerId: Int
        get() = snackbarAnchorId

    /**
     * The view that snackbars of this activity are anchored to; 0 when there is none.
     */
    open val snackbarAnchorId: Int
        get() = 0

    /**
     * True for the activity that carries the navigation drawer.
     */
    open val hasDrawerNavigation: Boolean
        get() = false

    /**
     * True shows the up arrow in the action bar.
     */
    open fun shouldShowBackButton(): Boolean = false

    /**
     * True when the content is a fragment shown in [containerId] rather than an inflated layout.
     */
    open fun usesFragment(): Boolean = false

    fun getComponent(): GlobalComponent = (application as GlobalApplication).getComponent()

    @JvmName("getActivityComponent")
    fun activityComponent(): GlobalComponent = getComponent()

    /**
     * The fragment now shown in [containerId].
     */
    @JvmName("getCurrentFragment")
    fun currentFragment(): Fragment? = supportFragmentManager.findFragmentById(containerId)

    /**
     * Replaces the content of [containerId] with [fragment], tagged with its class name; null
     * leaves the content as it is.
     */
    fun showFragment(fragment: Fragment?) {
        fragment ?: return
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, fragment.className)
            .commit()
    }

    /**
     * Puts the app language back into this activity's resources, e.g. after creating a WebView
     * reset the locale to the system one.
     */
    fun applyAppLanguage(language: GlobalConstants.Settings.AppLanguage) {
        val locale = language.locale
        Locale.setDefault(locale)
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (shouldShowBackButton()) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onDestroy() {
        disposeBag.clear()
        super.onDestroy()
    }
}
