/*
 * Adds an optional timeout in seconds to the adjustable dialog fields. The fragment serializes it
 * to JSON in its arguments and reads it back to fill its view model.
 */
package de.melledor.spo.hunting.shared.dialogs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class AdjustableAutoDismissDialogDataModel(
    @StringRes
    titleRes: Int? = null,
    @DrawableRes
    iconRes: Int? = null,
    @StringRes
    messageRes: Int? = null,
    messageResIds: List<Int>? = null,
    cancelable: Boolean? = false,
    @StringRes
    positiveTextRes: Int? = null,
    @StringRes
    negativeTextRes: Int? = null,

    val timeoutSeconds: Long? = null
) : AdjustableDialogDataModel(titleRes, iconRes, messageRes, messageResIds, cancelable, positiveTextRes, negativeTextRes)
