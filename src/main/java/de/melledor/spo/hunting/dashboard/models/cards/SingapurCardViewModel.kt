package de.melledor.spo.hunting.dashboard.models.cards

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

/**
 * Concrete class for [DashboardConnCardTypeViewModel] with the Image, Title and Description.
 * specific to the Singapur Connected Product
 *
 */
class SingapurCardViewModel : DashboardConnCardTypeViewModel(
    ConnectedProductType.Singapur,
    R.drawable.img_cp_card_singapur,
    R.string.cp_type_singapur,
    R.string.cp_card_singapur_text,
    R.layout.element_widget_connected_products_features_singapur,
    R.drawable.ic_cp_card_button_connect,
    R.string.cp_card_button_connect,
    true
)
