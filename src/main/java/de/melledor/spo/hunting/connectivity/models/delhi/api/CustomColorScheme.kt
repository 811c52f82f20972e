/*
 * A named color scheme whose defaults are an empty color list, the name User1 and order 0.
 */
package de.melledor.spo.hunting.connectivity.models.delhi.api

data class CustomColorScheme(val colors: List<ColorModel> = emptyList(), val name: String = "User1", val order: Int = 0) {}
