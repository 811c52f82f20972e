package de.melledor.spo.hunting.connectivity.managers

/**
 * This enum is private to this file, so only code here can use it.
 */
private enum class MaterialFindType {
    Next,
    Continue,
    End,
    Failed
}
