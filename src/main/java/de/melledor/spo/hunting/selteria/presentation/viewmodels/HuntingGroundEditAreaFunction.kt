/*
 * Maps an input to the Single for one edit-area action, chosen by branch. Branches 0 and 1 wrap
 * the emitter's toggle and validation steps. Branch 2 validates and then runs the saveArea map,
 * flatMap and error-recovery steps. Branch 3 removes the no-go area, and any other branch expects
 * a HuntingGroundMapEditAreaInitModel.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import io.reactivex.Single
import io.reactivex.functions.Function

class HuntingGroundEditAreaFunction(
    val editAreaViewModel: HuntingGroundMapEditAreaViewModel,
    val branch: Int,
) : Function<Any, Any?> {

    override fun apply(input: Any): Any? {
        return when (branch) {
            0 -> (input as Unit).let {
                Single.create(HuntingGroundEditAreaEmitter(editAreaViewModel, 0))
            }

            1 -> (input as Unit).let {
                Single.create(HuntingGroundEditAreaEmitter(editAreaViewModel, 1))
            }

            // Branch 2 uses the same validation emitter as branch 1, so the saveArea steps run
            // only after the point checks pass. Otherwise the error reaches onErrorResumeNext.
            2 -> (input as Unit).let {
                Single.create(HuntingGroundEditAreaEmitter(editAreaViewModel, 1))
                    .map(Function1Adapter(27, `HuntingGroundMapEditAreaViewModel$saveArea$1`(editAreaViewModel)))
                    .flatMap(Function1Adapter(28, `HuntingGroundMapEditAreaViewModel$saveArea$2`(editAreaViewModel)))
                    .onErrorResumeNext(Function1Adapter(29, `HuntingGroundMapEditAreaViewModel$saveArea$3`(editAreaViewModel)))
            }

            3 -> (input as Unit).let {
                val huntingGroundModel = editAreaViewModel.huntingGround
                // Without a huntingGround, branch 3 returns null instead of a Single.
                if (huntingGroundModel != null) {
                    // The ground is recreated from an empty ArrayList for the current screenMode
                    // and selectedAreaId. Its noGoSizeTotal is then sent with deleteArea.
                    val recreatedModel = editAreaViewModel.huntingGroundRecreator.recreate(
                        huntingGroundModel,
                        ArrayList(),
                        editAreaViewModel.screenMode,
                        editAreaViewModel.selectedAreaId,
                    )
                    // The recreated model is handed to the flatMap step, which runs only after
                    // deleteArea succeeds.
                    editAreaViewModel.areaHubService.deleteArea(recreatedModel.noGoSizeTotal, editAreaViewModel.selectedAreaId)
                        .flatMap(
                            Function1Dispatcher(
                                0,
                                `HuntingGroundMapEditAreaViewModel$removeNoGoArea$1$1`(editAreaViewModel, recreatedModel),
                            ),
                        )
                } else {
                    null
                }
            }

            else -> (input as HuntingGroundMapEditAreaInitModel).let { initModel ->
                Single.create(ViewModelSubscribe(editAreaViewModel, initModel))
            }
        }
    }

}
