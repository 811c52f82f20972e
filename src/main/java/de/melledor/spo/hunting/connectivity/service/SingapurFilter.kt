/*
 * Keeps only SingapurModel elements in input order; nulls and other types are removed.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel

internal val SingapurFilter:
    (List<@JvmSuppressWildcards Any?>) -> List<@JvmSuppressWildcards Any?> = {
    it.filterIsInstance<SingapurModel>()
}
