/*
 * Names four internal outcome states: Next, Continue, End and Failed.
 */
package de.melledor.spo.hunting.connectivity.managers

internal enum class MaterialFindType {
    Next,
    Continue,
    End,
    Failed
}
