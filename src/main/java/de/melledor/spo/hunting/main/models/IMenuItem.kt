package de.melledor.spo.hunting.main.models

/**
 * One row of the navigation drawer. A titleRes of -1 makes the row show its plain title instead.
 */
interface IMenuItem {
    val drawableRes: Int
    val titleRes: Int
    /** Checkable rows open a section and are marked while it is shown; the others run an action. */
    val isCheckable: Boolean
}
