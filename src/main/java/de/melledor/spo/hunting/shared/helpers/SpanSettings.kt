package de.melledor.spo.hunting.shared.helpers

import android.view.View
import androidx.annotation.StringRes

/**
 * Parameter class to store information about specific style of
 * spanned text
 *
 * @param clickableTextRes resource id with string partially to display as clicked
 * @param isUnderlinedText flag to set underlined text for this span
 * @param hasLinkColor flag to set special link color for span
 * @param spannedTextOnClick click handler
 */
data class SpanSettings(
    @StringRes val clickableTextRes: Int,
    val isUnderlinedText: Boolean,
    val hasLinkColor: Boolean,
    val spannedTextOnClick: (View) -> Unit
)
