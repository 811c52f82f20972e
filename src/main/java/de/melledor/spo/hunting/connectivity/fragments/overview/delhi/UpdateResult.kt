/*
 * Callback contract with a single method signalling that an update has completed.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi

interface UpdateResult {
    fun onUpdateComplete()
}
