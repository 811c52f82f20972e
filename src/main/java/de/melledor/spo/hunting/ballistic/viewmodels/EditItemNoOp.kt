/*
 * Takes a profile and does nothing; editItemCommand calls it after EditItemAdder.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel

internal object EditItemNoOp: (IBallisticProfileModel) -> Unit{
    override fun invoke(v: IBallisticProfileModel) { }
}
