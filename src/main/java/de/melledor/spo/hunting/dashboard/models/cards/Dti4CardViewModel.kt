package de.melledor.spo.hunting.dashboard.models.cards

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

/**
 * Concrete class for [DashboardConnCardTypeViewModel] with the Image, Title and Description.
 * specific to the Dti4 Connected Product
 *
 */
class Dti4CardViewModel : DashboardConnCardTypeViewModel(
    ConnectedProductType.Dti4,
    R.drawable.img_cp_card_dti4,
    R.string.cp_type_dti4,
    R.string.cp_card_dti4_text,
    R.layout.element_widget_connected_products_features_dti4,
    R.drawable.ic_cp_card_button_connect,
    R.string.cp_card_button_connect,
    true
)
