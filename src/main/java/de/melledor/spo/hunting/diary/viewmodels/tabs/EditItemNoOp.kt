/*
 * Maps each edited entry to Unit, so editItemCommand emits Unit after EditItemAction.
 */
package de.melledor.spo.hunting.diary.viewmodels.tabs

import de.melledor.spo.hunting.diary.models.IDiaryEntryModel

internal object EditItemNoOp : (IDiaryEntryModel) -> Unit {
    override fun invoke(data: IDiaryEntryModel) {

    }
}
