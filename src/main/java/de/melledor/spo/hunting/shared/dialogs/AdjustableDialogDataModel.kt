/*
 * Holds optional resource ids that configure the adjustable dialog: title, icon, messages, button
 * labels, and a cancelable flag that defaults to false.
 */
package de.melledor.spo.hunting.shared.dialogs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

open class AdjustableDialogDataModel(
    @StringRes open val titleRes: Int? = null,
    @DrawableRes open val iconRes: Int? = null,
    @StringRes open val messageRes: Int? = null,
    open val messageResIds: List<Int>? = null,
    open val cancelable: Boolean? = false,
    @StringRes open val positiveTextRes: Int? = null,
    @StringRes open val negativeTextRes: Int? = null
)
