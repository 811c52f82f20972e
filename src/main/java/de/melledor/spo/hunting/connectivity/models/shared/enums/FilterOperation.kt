/*
 * Says whether a filter toggle action checks or unchecks an option.
 */
package de.melledor.spo.hunting.connectivity.models.shared.enums

enum class FilterOperation {
    Check,
    Uncheck
}
