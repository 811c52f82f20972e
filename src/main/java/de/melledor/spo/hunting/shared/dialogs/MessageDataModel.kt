package de.melledor.spo.hunting.shared.dialogs

import androidx.annotation.StringRes
import de.melledor.spo.hunting.R

/**
 * Defaults are requestCode -1, a cancelable dialog and a fixed button text resource. The callers
 * pass title and message first, then subtitle, button text and request code.
 */
class MessageDataModel(
    override val title: String? = null,
    override val message: String,
    override val subtitle: String? = null,
    @StringRes
    override val iconRes: Int = R.string.ok,
    override val requestCode: Long = -1,
    override val isCancelable: Boolean = true
) : IInfoModel
