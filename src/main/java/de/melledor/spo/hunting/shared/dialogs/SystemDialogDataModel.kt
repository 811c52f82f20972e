/*
 * Holds title and message resource ids and a cancel flag. The three button texts are fixed
 * resources, not constructor arguments.
 */
package de.melledor.spo.hunting.shared.dialogs

import androidx.annotation.StringRes
import de.melledor.spo.hunting.R

class SystemDialogDataModel(@StringRes val titleRes: Int?, @StringRes val messageRes: Int, val cancelable: Boolean?) {
    @StringRes
    val positiveRes = R.string.later

    @StringRes
    val negativeRes = R.string.dont_ask_again

    @StringRes
    val neutralRes = R.string.update_now
}
