/*
 * Builds the Gson adapter factory that reads and writes connected-product models polymorphically.
 * A JSON "type" field is matched against the labels registered below to choose the concrete
 * subclass of ConnectedProductModel.
 */
package de.melledor.spo.hunting.shared.extensions

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.domain.adapters.RuntimeTypeAdapterFactory
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

object ConnectedProductsGsonFactory {
    val adapterFactory: RuntimeTypeAdapterFactory<ConnectedProductModel> = RuntimeTypeAdapterFactory(
        ConnectedProductModel::class.java, "type", true
    ).apply {
        // Each label is the name of a ConnectedProductType constant, not of the model class;
        // VictoryModel, for example, is keyed "VictoryRF". Renaming an enum constant therefore
        // changes which stored JSON maps to which model.
        registerSubtype(VictoryModel::class.java, ConnectedProductType.VictoryRF.name)
        registerSubtype(SingapurModel::class.java, ConnectedProductType.Singapur.name)
        registerSubtype(Dti4Model::class.java, ConnectedProductType.Dti4.name)
        registerSubtype(DelhiModel::class.java, ConnectedProductType.Delhi.name)
        registerSubtype(ShanghaiModel::class.java, ConnectedProductType.Shanghai.name)
        registerSubtype(SentosaModel::class.java, ConnectedProductType.Sentosa.name)
        registerSubtype(TokioModel::class.java, ConnectedProductType.Tokio.name)
    }
}
