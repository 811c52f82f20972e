package de.melledor.spo.hunting.shared.dialogs

import androidx.annotation.StringRes

/**
 * Button labels are fixed, so only title, message and cancelability vary per instance.
 */
class SystemDialogDataModel(@StringRes val titleRes: Int?, @StringRes val messageRes: Int, val cancelable: Boolean?) {
    @StringRes
    val positiveRes = 2132019047

    @StringRes
    val negativeRes = 2132019049

    @StringRes
    val neutralRes = 2132019044
}
