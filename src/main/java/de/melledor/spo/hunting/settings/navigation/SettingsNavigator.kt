/*
 * Turns actions on the settings screen into navigation: each method starts another activity with
 * the SettingsFragment as the launcher, shows a dialog in that fragment, or hands control to the
 * host MainActivity. The fragment is the one shared dependency and supplies the context, the
 * current selections in its model and the fragment manager. Most methods therefore need it
 * attached, because requireContext and requireActivity throw otherwise. The unit system and
 * language dialogs report an analytics event first; the day/night dialog does not.
 */
package de.melledor.spo.hunting.settings.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat
import androidx.fragment.app.commit

import de.melledor.spo.hunting.GlobalConstants
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.login.activities.WebViewActivity
import de.melledor.spo.hunting.login.activities.WebViewActivity.WebViewRequestURLType
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.settings.fragments.SettingsFragment
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.AppEvent
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.components.licenses.LicensesActivity
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.ListStringResDialogBuilder
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.helpers.BundleHelper
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.tutorial.activities.TutorialActivity

import javax.inject.Inject

class SettingsNavigator @Inject constructor(
    private val fragment: SettingsFragment,
    private val analyticsProvider: IAnalyticsProvider
) : ISettingsNavigator {

    /**
     * The safe cast makes this a no-op when the fragment is detached or its activity is not a
     * MainActivity.
     */
    override fun navigateToLogout() {
        (fragment.activity as? MainActivity)?.navigateToLogin()
    }

    override fun openTutorial() {
        fragment.startActivity(Intent(fragment.requireContext(), TutorialActivity::class.java))
    }

    override fun openDeleteAccount() {
        val requestUrlType = WebViewRequestURLType.Delete

        val intent = Intent(fragment.requireContext(), WebViewActivity::class.java)
        // The request type travels in the intent extras, so WebViewActivity receives which kind of
        // request to handle.
        BundleHelper.putIntoIntent(intent, requestUrlType)

        // Unlike the reset-password flow, this is started for a result, so the outcome comes back
        // to the fragment under deleteAccountRequestCode.
        fragment.startActivityForResult(intent, SettingsFragment.deleteAccountRequestCode)
        // Called right after starting the activity so the new screen slides in from the right
        // instead of using the default transition.
        fragment.requireActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.keep_on_slide_out_to_left)
    }

    override fun openLicenses() {
        fragment.startActivity(Intent(fragment.requireContext(), LicensesActivity::class.java))
    }

    override fun openUrl(context: Context, url: String) {
        // Does nothing, and shows nothing, when there is no connection or no installed app handles
        // the VIEW intent. The resolveActivity check prevents ActivityNotFoundException.
        if (SystemServiceHelper.isInternetAvailable(context)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (intent.resolveActivity(context.packageManager) != null) {
                ContextCompat.startActivity(context, intent, null)
            }
        }
    }

    override fun showLanguageInfo() {
        // Skips the dialog on a detached fragment, where getString and childFragmentManager would
        // throw.
        if (fragment.isAdded) {
            fragment.childFragmentManager.commit {
                val data =
                    MessageDataModel(message = fragment.getString(R.string.language_popup_information))

                // The dialog's class name serves as its tag in the child fragment manager.
                InfoDialogFragment.newInstance(data)
                    .show(
                        fragment.childFragmentManager,
                        InfoDialogFragment.getClassName()
                    )
            }
        }
    }

    override fun openResetPassword() {
        val requestUrlType = WebViewRequestURLType.ResetPassword

        val intent = Intent(fragment.requireContext(), WebViewActivity::class.java)
        BundleHelper.putIntoIntent(intent, requestUrlType)

        fragment.startActivity(intent)
        fragment.requireActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.keep_on_slide_out_to_left)
    }

    override fun showDayNightModeDialog() {
        // Offers every DayNightMode value as an option and preselects the mode currently held in
        // the fragment's model.
        ListStringResDialogBuilder(fragment.context, GlobalConstants.Settings.DayNightMode.values())
            .apply {
                setTitle(R.string.day_night_mode)
                setSelection(fragment.model.dayNightMode)
            }
            .show()
    }

    override fun showUnitSystemDialog() {
        // The event is tracked when the dialog is requested, before the user picks anything or
        // cancels.
        analyticsProvider.trackEvent(AppEvent.Unit)

        ListStringResDialogBuilder(fragment.context, MeasurementSystem.values())
            .apply {
                setTitle(R.string.settings_unit_system)
                setSelection(fragment.model.measurementSystem)
            }
            .show()
    }

    override fun showLanguageDialog() {
        analyticsProvider.trackEvent(AppEvent.Language)

        ListStringResDialogBuilder(fragment.context, GlobalConstants.Settings.AppLanguage.values())
            .apply {
                setTitle(R.string.language)
                setSelection(fragment.model.appLanguage)
            }
            .show()
    }
}
