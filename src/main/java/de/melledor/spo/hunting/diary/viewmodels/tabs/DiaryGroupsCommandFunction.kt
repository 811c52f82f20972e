/*
 * Maps one command input to a Single whose success runs a DiaryGroupsViewModel handler, with the
 * handler picked by the kind given at construction. Each branch casts the input to the type its
 * kind expects, so a mismatched input throws ClassCastException.
 */
package de.melledor.spo.hunting.diary.viewmodels.tabs

import de.melledor.spo.hunting.diary.models.DiaryGroupEntriesModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.domain.extensions.checkSingleValue
import de.melledor.spo.hunting.domain.extensions.createSingle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

// Command bodies of DiaryGroupsViewModel, selected by kind
class DiaryGroupsCommandFunction(private val model: DiaryGroupsViewModel, private val kind: Int) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any {
        return when (kind) {
            0 -> {
                (input as Unit).createSingle(Schedulers.io(), AndroidSchedulers.mainThread())
                        .doOnSuccess(Function1Consumer(2, startEditModeHandler(model)))
            }
            // Kind 1 runs the edit handler for the entry, then maps the result to Unit, so callers
            // get no entry back.
            1 -> {
                (input as IDiaryEntryModel).createSingle(Schedulers.io(), AndroidSchedulers.mainThread())
                        .doOnSuccess(Function1Consumer(1, editItemHandler(model, input)))
                        .map { }
            }
            2 -> {
                (input as IDiaryEntryModel).createSingle(Schedulers.io(), AndroidSchedulers.mainThread())
                        .doOnSuccess(Function1Consumer(0, uneditItemHandler(model, input)))
                        .map(uneditItemMapper(model))
            }
            else -> {
                // Any other kind deletes at once, before a Single exists, passing the current
                // group, an empty list and the edited entries.
                model.deleteGroupEntryCommand.execute(DiaryGroupEntriesModel(model.currentGroup.get(), emptyList(), model.editedEntries))
                checkSingleValue(Unit)
                Unit.createSingle(null, null)
            }
        }
    }
}
