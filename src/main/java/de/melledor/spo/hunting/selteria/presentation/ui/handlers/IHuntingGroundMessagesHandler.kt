/*
 * Declares the single callback fired when hunting ground messages change.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.handlers

interface IHuntingGroundMessagesHandler {
    fun onMessagesChanged()
}
