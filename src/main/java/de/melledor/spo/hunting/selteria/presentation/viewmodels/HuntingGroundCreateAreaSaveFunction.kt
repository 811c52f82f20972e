/*
 * Turns a Unit input into the Single for a create-area action, chosen by branch. Branch 0 only
 * toggles the bottom sheet, using emitter branch 1. Any other branch runs the point check, using
 * emitter branch 0, and flatMaps into the save step only when that check succeeds.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import io.reactivex.Single
import io.reactivex.functions.Function

class HuntingGroundCreateAreaSaveFunction(
    val createAreaViewModel: HuntingGroundMapCreateAreaViewModel,
    val branch: Int,
) : Function<Any, Any> {

    override fun apply(input: Any): Any {
        return when (branch) {
            0 -> (input as Unit).let {
                Single.create(HuntingGroundCreateAreaEmitter(createAreaViewModel, 1))
            }

            else -> (input as Unit).let {
                Single.create(HuntingGroundCreateAreaEmitter(createAreaViewModel, 0))
                    .flatMap(Function1Adapter(26, `HuntingGroundMapCreateAreaViewModel$save$2`(createAreaViewModel)))
            }
        }
    }
}
