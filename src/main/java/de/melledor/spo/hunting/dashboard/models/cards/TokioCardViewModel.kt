package de.melledor.spo.hunting.dashboard.models.cards

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

/**
 * Concrete class for [DashboardConnCardTypeViewModel] with the Image, Title and Description.
 *   specific to the Tokio Connected Product
 *
 */
class TokioCardViewModel : DashboardConnCardTypeViewModel(
    ConnectedProductType.Tokio,
    R.drawable.img_cp_card_tokio,
    R.string.cp_card_tokio_title,
    R.string.cp_card_tokio_text,
    R.layout.element_widget_connected_products_features_tokio,
    R.drawable.ic_cp_card_button_connect,
    R.string.cp_card_button_connect,
    true
)
