/*
 * Orders hunting ground view models by handing their ground models to
 * HuntingGroundComparator.compareFavouriteThenCreated, which decides the result.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel

class HuntingGroundViewModelComparator : Comparator<HuntingGroundViewModel> {
    val comparator = HuntingGroundComparator()
    override fun compare(vm1: HuntingGroundViewModel, vm2: HuntingGroundViewModel): Int {
        return HuntingGroundComparator.compareFavouriteThenCreated(vm1.groundModel, vm2.groundModel)
    }
}
