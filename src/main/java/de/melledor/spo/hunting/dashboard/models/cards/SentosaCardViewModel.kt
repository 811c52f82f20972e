package de.melledor.spo.hunting.dashboard.models.cards

import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

/**
 * Concrete class for [DashboardConnCardTypeViewModel] with the Image, Title and Description.
 * specific to the Sentosa Connected Product
 *
 */
class SentosaCardViewModel : DashboardConnCardTypeViewModel(
    ConnectedProductType.Sentosa,
    2131231849,
    2132019014,
    2132019013,
    2131624120,
    2131232297,
    2132017577,
    true
)
