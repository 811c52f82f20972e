/*
 * Declares two no-argument callbacks for a changed ballistic table and a ballistic reset.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.victory

interface CPVictoryBallisticHandler {

    fun onBallisticTableChanged()

    fun onBallisticReset()

}
