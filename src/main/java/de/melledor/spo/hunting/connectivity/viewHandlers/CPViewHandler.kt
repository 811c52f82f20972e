package de.melledor.spo.hunting.connectivity.viewHandlers

/**
 * Handler to listen actions of screens / dialogs / views.
 */
interface CPViewHandler {
    /**
     * Called when back pressed clicked. Returns true if onBackPressed was handled.
     */
    fun onBackPressed(): Boolean
}
