package de.melledor.spo.hunting.connectivity.fragments.overview.victory.settings

/*
region file helpers
 */

// Bundle key of the saved device state
internal const val stateKey = ".state"

/*
endregion
 */
