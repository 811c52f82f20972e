package de.melledor.spo.hunting.dashboard.models.cards

import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

/**
 * Concrete class for [DashboardConnCardTypeViewModel] with the Image, Title and Description.
 * specific to the Delhi Connected Product
 *
 */
class DelhiCardViewModel : DashboardConnCardTypeViewModel(
    ConnectedProductType.Delhi,
    2131231845,
    2132017931,
    2132017930,
    2131624119,
    2131232065,
    2132017577,
    true
)
