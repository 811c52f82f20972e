/*
 * Declares a root view handler that can navigate back and report loading.
 */
package de.melledor.spo.hunting.products.viewHandlers

interface MPRootViewHandler {
    fun onNavigateBack()
    fun isLoading(): Boolean
}
