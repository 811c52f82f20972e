package de.melledor.spo.hunting.dashboard.models.cards

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

/**
 * Concrete class for [DashboardConnCardTypeViewModel] with the Image, Title and Description.
 * specific to the Sentosa Connected Product
 *
 */
class SentosaCardViewModel : DashboardConnCardTypeViewModel(
    ConnectedProductType.Sentosa,
    R.drawable.img_cp_card_sentosa,
    R.string.cp_card_sentosa_title,
    R.string.cp_card_sentosa_text,
    R.layout.element_widget_connected_products_features_sentosa,
    R.drawable.ic_cp_card_button_connect,
    R.string.cp_card_button_connect,
    true
)
