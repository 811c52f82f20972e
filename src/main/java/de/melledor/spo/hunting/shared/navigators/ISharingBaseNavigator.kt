/*
 * Navigation actions for a sharing screen, typed by the entry model it handles.
 */
package de.melledor.spo.hunting.shared.navigators

import de.melledor.spo.hunting.shared.models.sharing.ISharingEntryModel

interface ISharingBaseNavigator<T : ISharingEntryModel> {
    fun navigateToEntry(entry: T)
    fun goBack()
    fun showConfirmDialog(id: Long)
}
