package de.melledor.spo.hunting.dashboard.models.cards

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

/**
 * Concrete class for [DashboardConnCardTypeViewModel] with the Image, Title and Description.
 * specific to the VictoryRF Connected Product
 *
 */
class VictoryRFCardViewModel : DashboardConnCardTypeViewModel(
    ConnectedProductType.VictoryRF,
    R.drawable.img_cp_card_victory_rf,
    R.string.cp_type_victory_rf,
    R.string.cp_card_victory_rf_text,
    R.layout.element_widget_connected_products_features_victory_rf,
    R.drawable.ic_cp_card_button_find_out_more,
    R.string.cp_card_button_connect,
    true
)
