package de.melledor.spo.hunting.shared.dialogs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Adds timeoutSeconds to the base dialog data. The fragment turns a null timeout into a
 * zero-second delay.
 */
class AdjustableAutoDismissDialogDataModel(
    @StringRes
    override val titleRes: Int? = null,
    @DrawableRes
    override val iconRes: Int? = null,
    @StringRes
    override val messageRes: Int? = null,
    override val messageResIds: List<Int>? = null,
    override val cancelable: Boolean? = false,
    @StringRes
    override val positiveTextRes: Int? = null,
    @StringRes
    override val negativeTextRes: Int? = null,

    val timeoutSeconds: Long? = null
) : AdjustableDialogDataModel(titleRes, iconRes, messageRes, messageResIds, cancelable, positiveTextRes, negativeTextRes)
