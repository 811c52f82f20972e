package de.melledor.spo.hunting.dashboard.models.cards

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

/**
 * Concrete class for [DashboardConnCardTypeViewModel] with the Image, Title and Description.
 *  specific to the Shanghai Connected Product
 *
 */
class ShanghaiCardViewModel : DashboardConnCardTypeViewModel(
    ConnectedProductType.Shanghai,
    R.drawable.img_cp_shanghai,
    R.string.cp_card_shanghai_title,
    R.string.cp_card_shanghai_text,
    R.layout.element_widget_connected_products_features_shanghai,
    R.drawable.ic_cp_card_button_find_out_more,
    R.string.cp_card_button_connect,
    true
)
