/*
 * Callbacks for confirming, cancelling or undoing map edits, with no arguments.
 */
package de.melledor.spo.hunting.selteria.presentation.interfaces

interface IHuntingGroundMapEditHandler {
    fun onMapConfirmed()
    fun onMapCancelled()
    fun onMapUndo()
}
