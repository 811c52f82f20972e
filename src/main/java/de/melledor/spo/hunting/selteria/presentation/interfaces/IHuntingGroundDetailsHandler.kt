/*
 * Click callbacks for a hunting ground details screen, one method per action, none taking
 * arguments.
 */
package de.melledor.spo.hunting.selteria.presentation.interfaces

interface IHuntingGroundDetailsHandler {
    fun onAddClicked()
    fun onAddImageClicked()
    fun onCancelClicked()
    fun onLocationClicked()
    fun onSaveClicked()
    fun onActionClicked()
    fun onDeleteClicked()
}
