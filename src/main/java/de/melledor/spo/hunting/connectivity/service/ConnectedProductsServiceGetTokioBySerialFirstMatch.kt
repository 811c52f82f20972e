/*
 * Returns the first TokioModel in a list whose serialNumber is null.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel

class ConnectedProductsServiceGetTokioBySerialFirstMatch protected constructor(): (List<TokioModel>) -> (TokioModel) {
    override fun invoke(list: List<TokioModel>): TokioModel {
        // NoSuchElementException is thrown when every entry has a serial number or the list is
        // empty.
        return list.first { it.serialNumber == null }!!
    }
}
