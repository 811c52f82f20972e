/*
 * Two list display states, Edit and Normal, carrying no further data.
 */
package de.melledor.spo.hunting.selteria.domain.models.consts

enum class ListMode {
    Edit,
    Normal
}
