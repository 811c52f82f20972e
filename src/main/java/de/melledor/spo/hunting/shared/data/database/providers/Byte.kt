/*
 * A start and end pair that defaults to 0 and 4.
 */
package de.melledor.spo.hunting.shared.data.database.providers

data class Byte(val start: Int = 0, val end: Int = 4)
