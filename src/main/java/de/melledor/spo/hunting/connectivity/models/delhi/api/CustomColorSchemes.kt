/*
 * Wraps a list of custom color schemes as one value.
 */
package de.melledor.spo.hunting.connectivity.models.delhi.api

data class CustomColorSchemes(val customColorSchemes: List<CustomColorScheme>) {}
