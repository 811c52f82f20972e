/*
 * Resolves a string resource id to its text through whichever implementation is supplied.
 */
package de.melledor.spo.hunting.shared.helpers

import androidx.annotation.StringRes

interface StringProvider {
    fun getString(@StringRes resId: Int): String
}
