/*
 * Holds the diary screen state, entries in an observable field and groups in an observable list,
 * and exposes commands that call diaryService and then update that state. The entry commands are
 * promise based and update entries in their done callbacks. The group commands are Rx streams that
 * hand their results to small action and merge classes through doOnNext or map. Several of those
 * steps read entries, so they only have an effect after loadCommand has filled it.
 */
package de.melledor.spo.hunting.diary.viewmodels

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.ballistic.fragments.details.TaggedDoneCallback
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.diary.helpers.DiaryEntryComparator
import de.melledor.spo.hunting.diary.models.DiaryGroupEntriesModel
import de.melledor.spo.hunting.diary.models.DiaryGroupModel
import de.melledor.spo.hunting.diary.models.DiaryGroupsEntriesModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryFilterSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.helpers.TaskResult
import io.reactivex.Observable

class DiaryMainViewModel(
        val settings: IDiaryFilterSettings,
        val diaryService: IDiaryService,
        val selteRiaService: ISelteRiaService
) {

    /**
     * Starts with no value, and loadCommand fills it sorted by DiaryEntryComparator; the commands
     * replace the whole list instead of mutating it.
     */
    val entries : ObservableField<List<IDiaryEntryModel>> = ObservableField()

    /**
     * Changed in place: LoadGroupsAction replaces its content, SaveGroupAction inserts at index 0,
     * DeleteGroupAction removes one group.
     */
    val groups : ObservableArrayList<DiaryGroupModel> = ObservableArrayList()
    /**
     * Loads the [IDiaryEntryModel]s, stores them sorted in [entries]
     * and completes with [Unit].
     */
    val loadCommand = PromiseCommand<Unit,Unit>{
        // The sorted list is stored in the UI-thread done callback, and thenMap then drops it so
        // callers only get Unit.
        diaryService.fetchDiaryEntries(true).onDoneOnUiThread { entries.setFieldValue(it.sortedWith(DiaryEntryComparator())) }
            .thenMap { _ -> Unit }
    }

    /**
     * An empty input skips uploadDiaryEntries and completes with a new TaskResult; only entries
     * whose ids are in result.success are removed, and a null list becomes empty.
     */
    val deleteCommand : PromiseCommand<List<IDiaryEntryModel>, TaskResult<IDiaryEntryModel>> = PromiseCommand {
        it.toDeferred()
            .thenPipe {m -> if (m.isEmpty()) TaskResult<IDiaryEntryModel>().toDeferred() else diaryService.uploadDiaryEntries(m)}
            .onDone { result ->
                entries.set(entries.getFieldValue()?.filter { !result.success.map { it.id }.contains(it.id) } ?: listOf())
            }
    }

    /**
     * The old entry is removed by equality and the returned one appended, then the list is
     * re-sorted so it lands in comparator order before TaggedDoneCallback is notified.
     */
    val changeFavoriteCommand : PromiseCommand<IDiaryEntryModel, IDiaryEntryModel> = PromiseCommand {entry ->
        entry.toDeferred()
            .thenPipe { diaryService.updateDiaryEntry(entry) }
            .onDone { newEntry ->
                entries.setFieldValue(entries.getFieldValue()?.minus(entry)?.plus(newEntry)?.sortedWith(DiaryEntryComparator()))

            }
            .onDone(TaggedDoneCallback(5, this)::onDone)
    }

    /**
     * The new group is sent with id 0, and the group the service emits is put first in groups.
     */
    val createGroupCommand : RxCommand<String, DiaryGroupModel> = RxCommand { groupName ->
        diaryService.createDiaryGroup(DiaryGroupModel(0, groupName))
            .toObservable()
            .doOnNext(SaveGroupAction(this))
    }

    /**
     * Each emitted list replaces the content of groups.
     */
    val loadGroupsCommand : RxCommand<Unit, List<DiaryGroupModel>> = RxCommand { _ ->
        diaryService.fetchDiaryGroups(true)
            .toObservable()
            .doOnNext(LoadGroupsAction(this))
    }

    val deleteGroupCommand : RxCommand<DiaryGroupModel, Unit> = RxCommand{ group ->
        diaryService.deleteDiaryGroup(group)
            .toObservable()
            .doOnNext(DeleteGroupAction(this, group))
    }


    /**
     * Starts one addEntryToGroup call per group and entry pair, so 2 groups and 3 entries give 6
     * calls. zip waits until all have emitted, and with no pairs it emits nothing.
     */
    val addToGroupsCommand : RxCommand<DiaryGroupsEntriesModel, List<IDiaryEntryModel>> = RxCommand{ groups ->
         Observable.zip(groups.groups.flatMap { group ->
             groups.entries.map { entry ->
                 diaryService
                     .addEntryToGroup(entry, group)
                     .toObservable()
             }
         }, AddToGroupsNoop)
             .map(AddToGroupsEntries(groups))
             .doOnNext(AddToGroupsMerge(this))
    }

    /**
     * Keeps only fetched entries whose groups contain the given group's id, and leaves entries
     * untouched.
     */
    val groupEntriesCommand : RxCommand<DiaryGroupModel, List<IDiaryEntryModel>> = RxCommand { group ->
        diaryService.fetchDiaryEntries(false).promiseToSingle()
            .map { all -> all.filter { entry -> entry.groups.any { it.id == group.id } } }
            .toObservable()
    }

    /**
     * On success SetGroupEntriesAction reloads entries; on error the stream emits the input model,
     * so the command completes with what it was given.
     */
    val setGroupEntriesCommand :RxCommand<DiaryGroupEntriesModel,DiaryGroupEntriesModel> = RxCommand {entries ->
        diaryService.saveGroupEntries(entries)
            .toObservable()
            .doOnNext(SetGroupEntriesAction(entries, this))
            .onErrorReturn { entries }
    }
    /**
     * The service result goes through RenameGroupAction, which emits it unchanged.
     */
    val renameGroupCommand : RxCommand<DiaryGroupModel, DiaryGroupModel> = RxCommand { group ->
        diaryService.updateDiaryGroup(group)
            .toObservable()
            .map(RenameGroupAction(this, group))
    }

    /**
     * Uses the same save call as setGroupEntriesCommand, but merges the returned removed entries
     * by id instead of reloading, and does not catch errors.
     */
    val deleteGroupEntriesCommand : RxCommand<DiaryGroupEntriesModel,DiaryGroupEntriesModel> = RxCommand {groupEntries ->
        diaryService.saveGroupEntries(groupEntries)
            .toObservable()
            .doOnNext(DeleteGroupEntriesMerge(this))
    }


}
