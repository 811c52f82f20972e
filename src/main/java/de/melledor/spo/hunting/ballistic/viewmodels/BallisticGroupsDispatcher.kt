/*
 * Maps a request value to an RxJava Single according to kind, so one class can serve as the
 * mapping function for several BallisticGroupsViewModel streams. Kinds 0 to 2 wrap the request in
 * a Single built with the io and main-thread schedulers and attach a view-model action as a
 * success side effect. Kinds 1 and 2 also map the result. Any other kind sends the current group
 * and the selected items to the view model's delete command, then returns a Single of Unit.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.BallisticGroupEntriesModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.domain.extensions.asSingle
import de.melledor.spo.hunting.domain.extensions.createSingle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

// Runs the BallisticGroupsViewModel operation selected by kind.
class BallisticGroupsDispatcher(val viewModel: BallisticGroupsViewModel, val kind: Int) : Function<Any, Any> {
    override fun apply(r: Any): Any {
        return when (this.kind) {
            
            0 -> createSingle(
                    r as Unit, Schedulers.io(), AndroidSchedulers.mainThread()).doOnSuccess(Function1Adapter(7,
                    StartEditModeAction(viewModel)))
            
            1 -> createSingle(
                    r as IBallisticProfileModel, Schedulers.io(), AndroidSchedulers.mainThread()).doOnSuccess(Function1Adapter(6,
                    EditItemAction(viewModel, r))).map(MappingFunction(2,
                    EditItemMapper))
            
            2 -> createSingle(
                    r as IBallisticProfileModel, Schedulers.io(), AndroidSchedulers.mainThread()).doOnSuccess(Function1Adapter(5,
                    UneditItemAction(viewModel, r))).map(MappingFunction(1,
                    UneditItemMapper(viewModel)))
            
            else -> {
                // The cast only asserts that the request is Unit; any other type throws
                // ClassCastException.
                r as Unit
                // currentGroup may hold null, and then both the id and the name are passed as
                // null.
                val deleteGroupEntriesModel = BallisticGroupEntriesModel(
                        viewModel.currentGroup.get()?.id,
                        viewModel.currentGroup.get()?.name,
                        listOf(),
                        viewModel.selectedItems
                )
                
                // The command runs inside apply rather than on subscription, so it fires once for
                // each upstream emission.
                viewModel.deleteGroupEntryCommand.execute(deleteGroupEntriesModel)
                asSingle(Unit)
                createSingle(
                        Unit, null, null
                )
            }
        }
    }
}
