/*
 * Registers MPProductModel itself and MPNewProductModel under one factory based on MPProductModel.
 * Each is labelled by its simple class name, so either class carries a distinct label.
 */
package de.melledor.spo.hunting.shared.extensions

import de.melledor.spo.hunting.domain.adapters.RuntimeTypeAdapterFactory
import de.melledor.spo.hunting.products.models.MPNewProductModel
import de.melledor.spo.hunting.products.models.MPProductModel

object MPGson {
    val productAdapterFactory = RuntimeTypeAdapterFactory.of(MPProductModel::class.java)
        .registerSubtype(MPProductModel::class.java, MPProductModel::class.java.simpleName)
        .registerSubtype(MPNewProductModel::class.java, MPNewProductModel::class.java.simpleName)
}
