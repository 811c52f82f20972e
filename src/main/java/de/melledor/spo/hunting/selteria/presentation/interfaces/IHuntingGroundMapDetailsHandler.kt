/*
 * Single callback fired when the map details view is dismissed.
 */
package de.melledor.spo.hunting.selteria.presentation.interfaces

interface IHuntingGroundMapDetailsHandler {
    fun onDetailsDismissed()
}
