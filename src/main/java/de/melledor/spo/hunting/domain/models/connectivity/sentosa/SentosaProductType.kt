/*
 * Lists the two product sizes, each with its display text.
 */
package de.melledor.spo.hunting.domain.models.connectivity.sentosa

enum class SentosaProductType(val displayText: String) {
    TYPE_19_MM("19 mm"),
    TYPE_25_MM("25 mm"),
}
