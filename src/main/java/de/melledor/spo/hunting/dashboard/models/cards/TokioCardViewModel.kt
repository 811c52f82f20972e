package de.melledor.spo.hunting.dashboard.models.cards

import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

/**
 * Concrete class for [DashboardConnCardTypeViewModel] with the Image, Title and Description.
 *   specific to the Tokio Connected Product
 *
 */
class TokioCardViewModel : DashboardConnCardTypeViewModel(
    ConnectedProductType.Tokio,
    2131231855,
    2132019022,
    2132019021,
    2131624123,
    2131232297,
    2132017577,
    true
)
