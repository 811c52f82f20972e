/*
 * Settings for LoaderDialogFragment, carried as JSON in its arguments; resources that are absent
 * stay null.
 */
package de.melledor.spo.hunting.shared.dialogs

open class LoaderDialogDataModel(
    val titleRes: Int? = null,
    val iconRes: Int? = null,
    val messageRes: Int? = null,
    val buttonRes: Int? = null,
    val showProgress: Boolean = true,
    val cancelable: Boolean = false
)
