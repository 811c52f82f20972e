/*
 * Holds observable card state and picks the card mode for a product type; resolveCardsMode reads
 * both productCardsMode and productType, so both should be set before it is called.
 */
package de.melledor.spo.hunting.connectivity.viewModels

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import javax.inject.Inject

class CPProductsCardsViewModel @Inject constructor() : BaseViewModel() {

    val productCardsMode = ObservableField<ConnectedProductCardsMode>(ConnectedProductCardsMode.Initial)
    val cardsCount = ObservableInt()
    var productType = ConnectedProductType.Singapur

    /**
     * NewEntry survives only for the type in productType: with productType Singapur, asking for
     * Singapur yields NewEntry and any other type yields Initial. A null field yields Initial;
     * every other mode passes through unchanged whatever the type.
     */
    fun resolveCardsMode(type: ConnectedProductType): ConnectedProductCardsMode =
        when (val mode = productCardsMode.getFieldValue()) {
            ConnectedProductCardsMode.NewEntry ->
                if (type == productType)
                    ConnectedProductCardsMode.NewEntry
                else
                    ConnectedProductCardsMode.Initial
            null -> ConnectedProductCardsMode.Initial
            else -> mode
        }
}
