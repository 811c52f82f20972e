/*
 * Keeps only SentosaModel elements, order kept; the result is still typed List<Any?>.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel

internal val SentosaFilter:
    (List<@JvmSuppressWildcards Any?>) -> List<@JvmSuppressWildcards Any?> = {
    it.filterIsInstance<SentosaModel>()
}
