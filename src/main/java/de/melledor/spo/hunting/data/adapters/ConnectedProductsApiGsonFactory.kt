/*
 * Holds one shared Gson adapter factory that picks the concrete ConnectedProductApiModel subclass
 * from the "type" property of the JSON. Each subclass is registered under the string form of its
 * ConnectedProductType value, so the JSON must carry that value for its subclass to be chosen.
 */
package de.melledor.spo.hunting.data.adapters

import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiApiModel
import de.melledor.spo.hunting.data.models.connectivity.dti4.Dti4ApiModel
import de.melledor.spo.hunting.data.models.connectivity.sentosa.SentosaApiModel
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiApiModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.data.models.connectivity.singapur.SingapurApiModel
import de.melledor.spo.hunting.data.models.connectivity.tokio.TokioApiModel
import de.melledor.spo.hunting.data.models.connectivity.victory.VictoryApiModel
import de.melledor.spo.hunting.domain.adapters.RuntimeTypeAdapterFactory
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

/**
 *
 * Die Factory für unsere Gson Deserialisierungen der ConnectedProductApiModels
 *
 *
 */

object ConnectedProductsApiGsonFactory
{

	/* --- Attributes -------------------------------------------------- */

	@JvmField
	val apiModelAdapterFactory = RuntimeTypeAdapterFactory (ConnectedProductApiModel::class.java, "type", true).apply {
		// Victory data is labelled by the VictoryRF product type. A new product needs both an
		// ApiModel subclass and a registration here, or its JSON has no registered label.
		registerSubtype (VictoryApiModel::class.java, ConnectedProductType.VictoryRF.value.toString ())
		registerSubtype (SingapurApiModel::class.java, ConnectedProductType.Singapur.value.toString ())
		registerSubtype (Dti4ApiModel::class.java, ConnectedProductType.Dti4.value.toString ())
		registerSubtype (DelhiApiModel::class.java, ConnectedProductType.Delhi.value.toString ())
		registerSubtype (ShanghaiApiModel::class.java, ConnectedProductType.Shanghai.value.toString ())
		registerSubtype (SentosaApiModel::class.java, ConnectedProductType.Sentosa.value.toString ())
		registerSubtype (TokioApiModel::class.java, ConnectedProductType.Tokio.value.toString ())
	}
}
