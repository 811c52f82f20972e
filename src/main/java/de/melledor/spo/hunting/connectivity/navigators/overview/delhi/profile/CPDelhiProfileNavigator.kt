/*
 * Drives the Delhi profile screen's dialogs and hands error and tab requests to the shared root
 * navigator. Dialogs go into the fragment's child fragment manager only while the fragment is
 * added. The apply-profile dialog also depends on a flag from the checkbox preferences provider,
 * and it passes that flag's key to the dialog as well.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.profile

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.profile.CPDelhiProfileFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPCheckboxDialogSharedPrefsProvider
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.CheckboxDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.models.CheckboxDialogDataModel
import javax.inject.Inject

class CPDelhiProfileNavigator @Inject constructor(
    private val root: ICPOverviewDelhiRootNavigator,
    private val fragment: CPDelhiProfileFragment,
    private val checkboxSharedPrefsProvider: ICPCheckboxDialogSharedPrefsProvider,
) : ICPDelhiProfileNavigator {

    override fun showBluetoothDisabledDialog() {
        // getString and childFragmentManager throw on a fragment that is not attached, so the
        // request is simply dropped then.
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val info = MessageDataModel(
                    title = fragment.getString(R.string.cp_bluetooth_disabled_title),
                    message = fragment.getString(R.string.cp_bluetooth_disabled_message)
                )
                InfoDialogFragment.newInstance(info).show(fragment.childFragmentManager, InfoDialogFragment.Companion.getClassName())
                commitAllowingStateLoss()
            }
        }
    }

    override fun showErrorMessage() {
        // Nothing is displayed here: the root navigator receives a raw resource id and handles the
        // display itself.
        root.showError(R.raw.cp_delhi_profile_error_info)
    }

    override fun showApplyProfileDialog() {

        // Shown only while this flag is unset. The same key is passed below as sharedPrefsKey, so the
        // two strings must stay identical.
        if (!checkboxSharedPrefsProvider.getFlag("SharedPrefs.DelhiApplyProfile")) {
            if (fragment.isAdded) {
                fragment.childFragmentManager.beginTransaction().apply {
                    val params = CheckboxDialogDataModel(
                        titleRes = R.string.cp_delhi_profile_title,
                        iconRes = R.drawable.ic_dialog_delhi_profile,
                        shouldForceTint = true,
                        messageRes = R.string.cp_delhi_profile_message,
                        positiveTextRes = R.string.ok,
                        sharedPrefsKey = "SharedPrefs.DelhiApplyProfile",
                    )

                    val request = CheckboxDialogFragment.newInstance(
                        10074L,
                        params)

                    // The dialog is added directly and committed allowing state loss, so this does
                    // not throw after state is saved, though the dialog may then be lost on
                    // restore.
                    add(request, CheckboxDialogFragment.Companion.getClassName())
                    commitAllowingStateLoss()
                }
            }
        }


    }

    override fun openTab(positionTab: Int) {
        // The tab position is only forwarded to the root as a toast; no tab switching happens in
        // this class.
        root.showToast(positionTab)
    }

    companion object {}
}
