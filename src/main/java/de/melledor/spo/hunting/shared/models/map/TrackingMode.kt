package de.melledor.spo.hunting.shared.models.map

import de.melledor.spo.hunting.shared.interfaces.IStateWithIcon

// Icon values are drawable resource ids
enum class TrackingMode : IStateWithIcon {
    /**
     * Every constant must override iconId from IStateWithIcon.
     */
    Disable {
        override val iconId: Int = 2131232165
    },
    TrackingLocation {
        override val iconId: Int = 2131232164
    },
    FollowingHead {
        override val iconId: Int = 2131232130
    }
}
