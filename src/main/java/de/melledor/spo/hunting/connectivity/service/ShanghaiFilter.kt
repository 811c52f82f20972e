/*
 * Returns the ShanghaiModel elements of the list in order, dropping nulls and others.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel

internal val ShanghaiFilter: (List<@JvmSuppressWildcards Any?>) -> List<@JvmSuppressWildcards Any?> = {
    it.filterIsInstance<ShanghaiModel>()
}
