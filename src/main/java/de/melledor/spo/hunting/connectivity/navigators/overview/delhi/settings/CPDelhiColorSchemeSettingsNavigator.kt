/*
 * Handles color scheme screen navigation: one method shows a question dialog, one pops the back
 * stack, and one routes a saved notice through the root navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.colors.CPDelhiColorSchemeFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import javax.inject.Inject


class CPDelhiColorSchemeSettingsNavigator @Inject constructor(
    private val fragment: CPDelhiColorSchemeFragment,
    private val root: ICPOverviewDelhiRootNavigator
) : ICPDelhiColorSchemeSettingsNavigator {


    override fun closeColorSchemeDialog() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val params = QuestionDataModel(
                    R.string.sharing_question_title,
                    R.string.sharing_question_message,
                    R.string.sharing_accept,
                    R.string.sharing_deny
                )
                val questionDialog = QuestionDialogFragment.newInstance(11009L, params, false)

                // The tag is the request code as text, unlike the class-name tags used by the
                // other navigators, so any lookup of this dialog by tag must use this string.
                questionDialog.show(fragment.childFragmentManager, "11009")
                commitAllowingStateLoss()
            }
        }
    }

    override fun showColorSchemePicker() {
        // The pop runs immediately, so the previous screen is back when this returns; with no
        // fragment manager the call is skipped.
        fragment.fragmentManager?.popBackStackImmediate()
    }

    override fun showColorSchemeSaved() {
        root.showError(R.raw.cp_delhi_color_scheme_saved_info)
    }
}
