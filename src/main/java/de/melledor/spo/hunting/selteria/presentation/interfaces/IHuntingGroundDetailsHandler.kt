package de.melledor.spo.hunting.selteria.presentation.interfaces

/**
 * Click callbacks, one per details action, none taking arguments.
 */
interface IHuntingGroundDetailsHandler {
    fun onRefreshClicked()
    fun onSaveClicked()
    fun onOpenMapClicked()
    fun onDeleteClicked()
    fun onShareClicked()
    fun onBackClicked()
}
