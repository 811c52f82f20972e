package de.melledor.spo.hunting.shared.events

/**
 * Posted sticky to set the toolbar's title; hosts apply it only when imageResource is -1 (a plain
 * title without an icon).
 */
class SetToolbarEvent(val toolbarTitle: String?, val imageResource: Int)
