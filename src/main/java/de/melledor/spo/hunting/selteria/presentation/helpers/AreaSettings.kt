/*
 * Immutable drawing settings for an area, with a yellow fill colour by default.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import android.graphics.Color
import androidx.annotation.ColorInt

data class AreaSettings(@ColorInt val fillColor: Int = Color.YELLOW)
