/*
 * Declares the actions a product table can request: a reminder, closing, delete confirmation,
 * filter options and adding a product.
 */
package de.melledor.spo.hunting.products.navigation

import de.melledor.spo.hunting.dashboard.dialogs.models.RegisterReminderModel

interface IMyProductsTableNavigator {
    fun openReminder(item: RegisterReminderModel)
    fun closeTable()
    fun openDeleteConfirmation()
    fun openFilterOptions()
    fun openAddProduct()
}
