package de.melledor.spo.hunting.dashboard.models.cards

import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

/**
 * Concrete class for [DashboardConnCardTypeViewModel] with the Image, Title and Description.
 * specific to the Singapur Connected Product
 *
 */
class SingapurCardViewModel : DashboardConnCardTypeViewModel(
    ConnectedProductType.Singapur,
    2131231853,
    2132017924,
    2132019019,
    2131624122,
    2131232297,
    2132017577,
    true
)
