package de.melledor.spo.hunting.dashboard.models.cards

import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

/**
 * Concrete class for [DashboardConnCardTypeViewModel] with the Image, Title and Description.
 *  specific to the Shanghai Connected Product
 *
 */
class ShanghaiCardViewModel : DashboardConnCardTypeViewModel(
    ConnectedProductType.Shanghai,
    2131231850,
    2132019018,
    2132019017,
    2131624121,
    2131232022,
    2132017577,
    true
)
