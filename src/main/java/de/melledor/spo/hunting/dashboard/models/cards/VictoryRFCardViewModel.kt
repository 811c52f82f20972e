package de.melledor.spo.hunting.dashboard.models.cards

import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

/**
 * Concrete class for [DashboardConnCardTypeViewModel] with the Image, Title and Description.
 * specific to the VictoryRF Connected Product
 *
 */
class VictoryRFCardViewModel : DashboardConnCardTypeViewModel(
    ConnectedProductType.VictoryRF,
    2131231857,
    2132017927,
    2132019024,
    2131624124,
    2131232022,
    2132017577,
    true
)
