/*
 * Acts as an Rx completion action whose index picks the outcome: 0 starts listening for successful
 * profile loads, and any other value closes the loader and shows an error snackbar.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.domain.extensions.disposeWith
import io.reactivex.functions.Action

class TokioZeroingProfileAction(
        private val fragment: CPTokioZeroingProfilesFragment,
        private val index: Int
) : Action {
    override fun run() {
        when (index) {
            0 -> {
                // Each successful load result goes to a new ProfilesInitializationObserver, and
                // the subscription is released through the fragment's disposeBag.
                fragment.viewModel.loadCommand.success
                        .subscribe { ProfilesInitializationObserver(fragment).invoke(it) }
                        .disposeWith(fragment.disposeBag)
            }
            else -> {
                fragment.loaderDialog?.dismiss()
                fragment.showSnackbar(
                        R.string.error_restore_device_one_for_all_message,
                        R.drawable.ic_restore,
                        R.color.red
                )
            }
        }
    }
}
