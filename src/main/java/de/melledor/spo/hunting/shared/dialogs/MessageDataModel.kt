package de.melledor.spo.hunting.shared.dialogs

import androidx.annotation.StringRes

/**
 * Defaults are requestCode -1, a cancelable dialog and a fixed icon resource.
 */
class MessageDataModel(
    override val requestCode: Long = -1,
    override val title: String? = null,
    override val message: String,
    @StringRes
    override val iconRes: Int = 2132020480,
    override val subtitle: String? = null,
    override val cancelable: Boolean = true
) : IInfoModel
