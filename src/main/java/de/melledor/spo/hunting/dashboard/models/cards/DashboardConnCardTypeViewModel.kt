/*
 * A sealed base for the connectivity card pages. Each page pairs a product type with the drawable,
 * string and layout resource ids that the page displays.
 */
package de.melledor.spo.hunting.dashboard.models.cards

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

sealed class DashboardConnCardTypeViewModel(
    val type: ConnectedProductType,
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val text: Int,
    @LayoutRes val featuresLayout: Int,
    @DrawableRes val buttonIcon: Int,
    @StringRes val buttonText: Int,
    val isFindOurMoreVisible: Boolean?
)
