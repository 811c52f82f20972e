/*
 * One click listener class serves several buttons of CPShanghaiSettingsFragment, with kind
 * choosing the action.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.settings

import android.view.View

class SettingsClickListener(
    val fragment: CPShanghaiSettingsFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Kinds 0 and 2 both just close when closeOnly is set. Otherwise kind 0 navigates back and
        // kind 2 applies settings. Any kind other than 0, 1 or 2 shows remote control.
        when (kind) {
            0 ->
                if (fragment.viewModel.closeOnly) fragment.navigator.close()
                else fragment.navigator.navigateBack()

            1 ->
                fragment.rootNavigator.showZeroingProfiles()

            2 ->
                if (fragment.viewModel.closeOnly) fragment.navigator.close()
                else fragment.viewModel.applySettings()

            else ->
                fragment.rootNavigator.showRemoteControl()
        }
    }
}
