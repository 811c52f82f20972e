/*
 * Keeps only Dti4Model elements in input order; nulls and other types are dropped.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model

internal val Dti4Filter: (List<@JvmSuppressWildcards Any?>) -> List<@JvmSuppressWildcards Any?> = {
    it.filterIsInstance<Dti4Model>()
}
