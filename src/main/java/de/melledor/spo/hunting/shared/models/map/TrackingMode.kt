/*
 * Map tracking modes: disabled, tracking the location, or following the heading; each constant
 * supplies its own iconId to meet IStateWithIcon.
 */
package de.melledor.spo.hunting.shared.models.map

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.shared.interfaces.IStateWithIcon

// Icon values are drawable resource ids
enum class TrackingMode : IStateWithIcon {
    Disable {
        override val iconId: Int = R.drawable.ic_tracking_disabled
    },
    TrackingLocation {
        override val iconId: Int = R.drawable.ic_tracking_location
    },
    FollowingHead {
        override val iconId: Int = R.drawable.ic_tracking_following_head
    }
}
