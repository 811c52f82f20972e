package de.melledor.spo.hunting.selteria.presentation.models.events

/**
 * Event to reset the title of the toolbar.
 */
class ResetToolbarTitleEvent
