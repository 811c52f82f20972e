package de.melledor.spo.hunting.shared.dialogs

import de.melledor.spo.hunting.R

/**
 *
 * A bean to transport data about the dialog.
 * The callbackId is optional; it is handed to the [InfoDialogCallback] when the dialog is closed.
 * The title is optional as well.
 *
 */
class LargeMessageDataModel(override val title: String? = null, override val message: String, override val isCancelable: Boolean = true, val callbackId: Long = -1, val buttonResId: Int? = null) : IInfoModel {
    override val subtitle: String?
        get() = null
    /**
     * This is fixed for every instance, and iconRes always returns it.
     */
    val iconResId: Int = R.drawable.ic_info_large
    override val iconRes: Int
        get() = iconResId
    /**
     * This exposes callbackId so readers of IInfoModel receive the same id.
     */
    override val requestCode: Long
        get() = callbackId
}
