/*
 * Holds an optional title, message text, string resources and drawable for an image-and-text
 * question. Every field defaults to null.
 */
package de.melledor.spo.hunting.shared.dialogs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class ImageTextQuestionDataModel(
    @StringRes
    val titleRes: Int? = null,
    val message: String? = null,
    @StringRes
    val mainMessageRes: Int? = null,
    @StringRes
    val extraMessageRes: Int? = null,
    @DrawableRes
    val iconRes: Int? = null
)
