/*
 * Routes main-screen navigation through a weakly held MainActivity. navigateToSection builds a
 * fresh section fragment for each recognised CheckableMenuItem and passes it through showFragment,
 * which casts it to BaseFragment and hands it to the activity. shareApp opens a chooser for a
 * plain-text share intent and shows an alert dialog if starting it throws. Because the activity is
 * held weakly, each action quietly does nothing once the reference has been cleared.
 */
package de.melledor.spo.hunting.main.navigators

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.fragments.BallisticMode
import de.melledor.spo.hunting.ballistic.fragments.BallisticRootFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.dashboard.fragments.DashboardMainFragment
import de.melledor.spo.hunting.dashboard.interfaces.IMainSectionFragment
import de.melledor.spo.hunting.diary.enums.DiaryMode
import de.melledor.spo.hunting.diary.fragments.DiaryMainFragment
import de.melledor.spo.hunting.forecast.fragments.ForecastTabsFragment
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundMode
import de.melledor.spo.hunting.selteria.presentation.ui.SelteRiaRootFragment
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.news.fragments.NewsRootFragment
import de.melledor.spo.hunting.news.models.consts.NewsMode
import de.melledor.spo.hunting.products.fragments.MPRootFragment
import de.melledor.spo.hunting.products.models.MPMode
import de.melledor.spo.hunting.profile.fragments.ProfileRootFragment
import de.melledor.spo.hunting.settings.fragments.SettingsFragment
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import java.lang.ref.WeakReference

class MainNavigator(activity: MainActivity): IMainNavigator {

    // region DECLARATION
    private val activityRef: WeakReference<MainActivity> = WeakReference(activity)
    // endregion

    // region IMPLEMENTATION | Public
    fun navigateToSection(item: CheckableMenuItem){
        // A local helper that calls the member showFragment and drops its Boolean result, so each
        // branch of the when can call it without a return value.
        fun showFragment(fragment: IMainSectionFragment){
            this.showFragment(fragment)
        }
        // Each call creates a new fragment instance rather than reusing one. Any menu item without
        // a branch falls to else and changes nothing.
        when (item) {
            CheckableMenuItem.Dashboard -> {
                // Only the Dashboard item tells the activity onNestedChanged(false) before
                // switching. The other sections skip this call.
                activityRef.get()?.onNestedChanged(false)
                showFragment(DashboardMainFragment())
            }
            CheckableMenuItem.Profile -> {
                showFragment(ProfileRootFragment.newInstance(-1))
            }
            CheckableMenuItem.News -> {
                showFragment(NewsRootFragment.newInstance(NewsMode.Entries, null))
            }
            CheckableMenuItem.Diary -> {
                showFragment(DiaryMainFragment.newInstance(DiaryMode.Entries))
            }
            CheckableMenuItem.SelteRia -> {
                showFragment(SelteRiaRootFragment.newInstance(HuntingGroundMode.Entries))
            }
            CheckableMenuItem.Ballistic -> {
                showFragment(BallisticRootFragment.newInstance(BallisticMode.ListProfiles))
            }
            CheckableMenuItem.Forecast -> {
                showFragment(ForecastTabsFragment.newInstance(ForecastTabsFragment.StartMode.Default))
            }
            CheckableMenuItem.ConnectedProducts -> {
                showFragment(CPRootFragment.newInstanceWithType(ConnectedProductMode.Entries, null))
            }
            CheckableMenuItem.MyProducts -> {
                showFragment(MPRootFragment.newInstance(MPMode.ListProducts))
            }
            CheckableMenuItem.Settings -> {
                showFragment(SettingsFragment())
            }
            else -> {
                // IGNORE
            }
        }
    }

    /**
     * Always returns true, even when the activity has been collected and nothing is shown. The
     * cast throws ClassCastException for an IMainSectionFragment that is not a BaseFragment.
     */
    fun showFragment(fragment: IMainSectionFragment): Boolean{
        activityRef.get()?.showFragment(fragment as BaseFragment<*>)
        return true
    }

    fun shareApp(){
        activityRef.get()?.let { activity ->
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // The shared text is the common_appInstall string resource, read from the live
                // activity.
                putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.common_appInstall))
            }.apply {
                // Any exception from starting the chooser, such as when no activity can handle it,
                // is caught and reported with an alert titled common_alert_no_share_app instead of
                // being rethrown.
                try {
                    activity.startActivity(Intent.createChooser(this, activity.getString(R.string.common_appShare)))
                } catch (exception: Exception) {
                    AlertDialog.Builder(activity).apply {
                        setTitle(R.string.common_alert_no_share_app)
                        create().show()
                    }
                }
            }
        }
    }
    // endregion
}
