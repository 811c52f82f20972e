/*
 * Event asking the screen to enable or disable its home indicator and show a given drawable.
 */
package de.melledor.spo.hunting.shared.events

import androidx.annotation.DrawableRes

class ChangeHomeIconEvent(val enabled: Boolean, @DrawableRes val homeIndicatorRes: Int)
