package de.melledor.spo.hunting.connectivity.viewHandlers

/**
 * Handler to listen actions of the root.
 */
interface CPRootHandler : CPViewHandler {
    /**
     * Called when root action is called.
     */
    fun onRootAction()
}
