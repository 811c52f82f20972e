/*
 * Event telling listeners whether the toolbar should be shown.
 */
package de.melledor.spo.hunting.shared.events

class ToolbarVisibilityEvent(val isVisible: Boolean)
