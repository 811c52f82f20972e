/*
 * Contract for a selection view handler that can be asked to refresh.
 */
package de.melledor.spo.hunting.shared.activities.viewHandlers

interface BaseSelectionViewHandler {

    fun refresh()
}
