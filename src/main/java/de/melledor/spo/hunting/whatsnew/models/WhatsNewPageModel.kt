/*
 * Describes one feature page by its icon, title, description and image resource ids; the name
 * argument is taken but not kept as a property.
 */
package de.melledor.spo.hunting.whatsnew.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class WhatsNewPageModel(
        name: String,
        @DrawableRes
        val iconRes: Int,
        @StringRes
        val titleRes: Int,
        @StringRes
        val descriptionRes: Int,
        @DrawableRes
        val imageRes: Int
) : WhatsNewModel {

}
