package de.melledor.spo.hunting.core.extensions

import android.content.Context
import android.view.View

/**
 * With density 2.0, 16dp gives 32px.
 */
fun Context.dpToPx(dp: Float): Float {
    return dp * resources.displayMetrics.density
}

val View.centerX: Float
    get() = width / 2f

val View.centerY: Float
    get() = height / 2f

val Any.className: String
    get() = javaClass.name
