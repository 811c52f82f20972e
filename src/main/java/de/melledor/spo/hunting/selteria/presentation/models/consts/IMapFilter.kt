/*
 * Contract exposing the string resource id that names a map filter.
 */
package de.melledor.spo.hunting.selteria.presentation.models.consts

import androidx.annotation.StringRes

interface IMapFilter {
    @get:StringRes
    val nameId: Int
}
