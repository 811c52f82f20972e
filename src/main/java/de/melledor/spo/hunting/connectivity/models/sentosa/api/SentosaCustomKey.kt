/*
 * Describes a key event as type and state codes in a key XML element; the companion builds the one
 * preset event used to change color mode.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "key", strict = false)
data class SentosaCustomKey @JvmOverloads constructor(
    @field:Element(name = "type")
    var type: Int = CUSTOM_KEY_NO_VALUE,

    @field:Element(name = "state")
    var state: Int = CUSTOM_KEY_NO_VALUE
) {
    internal companion object {
        /**
         * Menu button short press.
         */
        fun asChangeColorMode() = SentosaCustomKey(
            type = TYPE_MENU_BUTTON,
            state = STATE_SHORT_PRESS
        )
    }
}

private const val CUSTOM_KEY_NO_VALUE = 0
private const val TYPE_MENU_BUTTON = 1
private const val STATE_SHORT_PRESS = 1
