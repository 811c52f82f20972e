package de.melledor.spo.hunting.dashboard.models.cards

import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

/**
 * Concrete class for [DashboardConnCardTypeViewModel] with the Image, Title and Description.
 * specific to the Dti4 Connected Product
 *
 */
class Dti4CardViewModel : DashboardConnCardTypeViewModel(
    ConnectedProductType.Dti4,
    2131231847,
    2132017921,
    2132019007,
    2131624125,
    2131232297,
    2132017577,
    true
)
