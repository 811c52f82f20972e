/*
 * Holds one color's red, green and blue values plus an order value.
 */
package de.melledor.spo.hunting.connectivity.models.delhi.api

data class ColorModel(val blue: Int, val green: Int, val order: Int, val red: Int) {}
