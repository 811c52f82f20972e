/*
 * Filters the list down to TokioModel elements, preserving order and dropping nulls.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel

internal val TokioFilter: (List<@JvmSuppressWildcards Any?>) -> List<@JvmSuppressWildcards Any?> = {
    it.filterIsInstance<TokioModel>()
}
