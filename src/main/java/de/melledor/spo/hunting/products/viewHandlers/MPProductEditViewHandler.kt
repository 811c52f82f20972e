/*
 * Declares the callbacks that a product edit view sends to its handler for user actions.
 */
package de.melledor.spo.hunting.products.viewHandlers

interface MPProductEditViewHandler {
    fun onAddImage()
    fun onReset()
    fun onRemove()
    fun onCancel()
    fun onSave()
    fun onValidate()
    fun onDelete()
    fun onConfirm()
    fun onShowDetails()
    fun onBack()
    fun onEdit()
    fun onRefresh()
}
