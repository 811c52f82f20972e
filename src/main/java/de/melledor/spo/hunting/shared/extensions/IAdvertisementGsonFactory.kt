/*
 * Binds the IAdvertisementModel interface to its two registered implementations,
 * AsvAdvertisementModel and ReticleAdvertisementModel, each labelled by its simple class name. Any
 * other implementation has no label in this factory.
 */
package de.melledor.spo.hunting.shared.extensions

import de.melledor.spo.hunting.ballistic.models.calculations.AsvAdvertisementModel
import de.melledor.spo.hunting.ballistic.models.calculations.IAdvertisementModel
import de.melledor.spo.hunting.ballistic.models.calculations.ReticleAdvertisementModel
import de.melledor.spo.hunting.domain.adapters.RuntimeTypeAdapterFactory

object IAdvertisementGsonFactory {
    val advertisementAdapterFactory = RuntimeTypeAdapterFactory.of(IAdvertisementModel::class.java)
        .registerSubtype(AsvAdvertisementModel::class.java, AsvAdvertisementModel::class.java.simpleName)
        .registerSubtype(ReticleAdvertisementModel::class.java, ReticleAdvertisementModel::class.java.simpleName)
}
