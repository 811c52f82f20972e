package de.melledor.spo.hunting.dashboard.models.cards

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

/**
 * Concrete class for [DashboardConnCardTypeViewModel] with the Image, Title and Description.
 * specific to the Delhi Connected Product
 *
 */
class DelhiCardViewModel : DashboardConnCardTypeViewModel(
    ConnectedProductType.Delhi,
    R.drawable.img_cp_delhi,
    R.string.cp_card_delhi_title,
    R.string.cp_card_delhi_text,
    R.layout.element_widget_connected_products_features_delhi,
    R.drawable.ic_cp_card_button_delhi,
    R.string.cp_card_button_connect,
    true
)
