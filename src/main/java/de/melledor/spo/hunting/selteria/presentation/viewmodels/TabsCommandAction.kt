package de.melledor.spo.hunting.selteria.presentation.viewmodels

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Body of the tabs view model's delete command: deletes every selected ground, then refreshes the
 * diary stats of their entries and removes them from the list.
 */
class TabsCommandAction(val viewModel: SelteRiaTabsViewModel, val caseIndex: Int) : Function<Unit, Single<Unit>> {

    override fun apply(t: Unit): Single<Unit> {
        val selectedItems = viewModel.selteRia.filter { it.selected.get() }
        return Single.merge(selectedItems.map(DeleteSelectedItemsMapper).map { viewModel.selteRiaService.deleteHuntingGround(it) })
            .toList()
            .map { Unit }
            .map(DeleteSelectedItemsDiaryRemover(selectedItems, viewModel)::invoke)
            .map(DeleteSelectedItemsRemover(selectedItems, viewModel)::invoke)
    }
}
