/*
 * Turns diary-group actions into RxJava Singles, and caseId picks the action: create, reload,
 * delete or rename groups; add entries to groups; list a group's entries; or save a group's entry
 * list. Most cases call one diaryService method. On success, they push a new list or group into
 * owner.groups, owner.entries or owner.group through onNext, so subscribers only see a change
 * after the service call succeeds. Owner lists are replaced as a whole, never edited in place.
 */
package de.melledor.spo.hunting.diary.viewmodels

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.diary.models.DiaryEntryModel
import de.melledor.spo.hunting.diary.models.DiaryGroupEntriesModel
import de.melledor.spo.hunting.diary.models.DiaryGroupModel
import de.melledor.spo.hunting.diary.models.DiaryGroupsEntriesModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.domain.extensions.createSingleWithSchedulers

import io.reactivex.Single
import io.reactivex.functions.Function

import org.joda.time.DateTime

class DiaryMainFunction(private val owner: DiaryMainViewModel, private val caseId: Int) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        return when (caseId) {
            0 -> {
                val name: String = o as String
                // New groups get a temporary negative id based on the current time.
                val group = DiaryGroupModel(-DateTime.now().millis, name)
                // The group that the service returns is appended, not the local one, so the list
                // holds whatever id the service gives back.
                owner.diaryService.createDiaryGroup(group).doOnSuccess { result ->
                    owner.groups.onNext(getFieldValue<List<DiaryGroupModel>?>(owner.groups).orEmpty() + result)
                }
            }
            1 -> {
                // The input o is not used here, and the whole groups list is replaced by the
                // fetched one.
                owner.diaryService.fetchDiaryGroups(true).doOnSuccess { groups ->
                    owner.groups.onNext(groups)
                }
            }
            2 -> {
                val group: DiaryGroupModel = o as DiaryGroupModel
                // minus drops only the first element equal to group, so this depends on
                // DiaryGroupModel equality; if nothing is equal, the list stays the same.
                owner.diaryService.deleteDiaryGroup(group).doOnSuccess { _ ->
                    owner.groups.onNext(getFieldValue<List<DiaryGroupModel>?>(owner.groups).orEmpty().minus(group))
                }
            }
            3 -> {
                val model: DiaryGroupsEntriesModel = o as DiaryGroupsEntriesModel
                val statements: MutableList<Single<DiaryGroupEntriesModel>> = mutableListOf()
                // selectedEntries keeps the original entry objects, because model.entries is
                // replaced next and the indexOf lookup in doOnSuccess must find the objects held
                // in owner.entries.
                val selectedEntries = model.entries

                // Adds every selected group that the entry doesn't belong to yet.
                model.entries = model.entries.map { entry ->
                    val openedNotBelongedGroups = mutableListOf<DiaryGroupModel>()

                    openedNotBelongedGroups.addAll(entry.groups)
                    // Example: an entry in groups [A] with selected groups [A, B] ends up in [A,
                    // B]; A is not added twice because its id already matches.
                    model.groups.forEach { random ->
                        val groupEntryBelongs = entry.groups.none { it.id == random.id }

                        if (groupEntryBelongs) {
                            openedNotBelongedGroups.add(random)
                        }
                    }

                    DiaryEntryModel(entry, openedNotBelongedGroups)
                }

                // Each group keeps its known entries and gets the selected ones added.
                model.groups.forEach { randomGroup ->
                    val groupModel = DiaryGroupEntriesModel(randomGroup, model.entries + getFieldValue<MutableList<IDiaryEntryModel>?>(owner.entries)?.filter { entry ->
                        val contains = entry.groups.map { it.id }.contains(randomGroup.id)
                        // Each group's saved list is the selected entries plus owner entries that
                        // already list this group and are not in model.entries.
                        return@filter contains && !model.entries.contains(entry)
                    }.orEmpty())

                    // These saves are only built here; none of them runs until the zipped Single
                    // is subscribed.
                    statements.add(owner.diaryService.saveGroupEntries(groupModel))
                }

                // zip succeeds only when every save succeeds, and the first failure fails the
                // whole Single, so owner.entries stays as it was. In RxJava 2, an empty source
                // list, with no groups selected, ends in NoSuchElementException.
                Single.zip(statements) { _ ->
                }
                        .map { _ ->
                            model
                        }.doOnSuccess { result ->
                    owner.entries.onNext(getFieldValue<MutableList<IDiaryEntryModel>?>(owner.entries)?.map { entry ->
                        val index = selectedEntries.indexOf(entry)
                        // Example: owner entries [e1, e2, e3] and selectedEntries [e3, e1] give e1
                        // → result.entries[1], e3 → result.entries[0], and e2 unchanged. This
                        // works because result is model, whose entries follow the order of
                        // selectedEntries.
                        if (index >= 0) result.entries[index] else entry
                    }.orEmpty())
                }
            }
            4 -> {
                val group: DiaryGroupModel = o as DiaryGroupModel

                // Only filters the entries already held for entries that list the group's id; no
                // service is called.
                getFieldValue<MutableList<IDiaryEntryModel>?>(owner.entries)?.filter { it.groups.map { random -> random.id }.contains(group.id) }.createSingleWithSchedulers(null, null)
            }
            5 -> {
                val groupsEntries = o as DiaryGroupEntriesModel
                val removed = groupsEntries.removedEntries

                // A null removedEntries removes nothing, because the check is != true rather than
                // a plain negation.
                groupsEntries.entries = getFieldValue<MutableList<IDiaryEntryModel>?>(owner.entries)?.filter { it.groups.map { random -> random.id }.contains(groupsEntries.group?.id) && removed?.contains(it) != true }.orEmpty()

                // After the save, owner.entries holds only the saved group's entries.
                owner.diaryService.saveGroupEntries(groupsEntries).doOnSuccess { success ->
                    owner.entries.onNext(success.entries)
                }
            }
            6 -> {
                val group: DiaryGroupModel = o as DiaryGroupModel
                owner.diaryService.updateDiaryGroup(group).map { renamed ->
                    if (group.id == getFieldValue<DiaryGroupModel?>(owner.group)?.id) {
                        owner.group.onNext(renamed)
                    }

                    renamed
                }
            }
            else -> {
                val groupEntries: DiaryGroupEntriesModel = o as DiaryGroupEntriesModel
                owner.diaryService.saveGroupEntries(groupEntries).doOnSuccess { entryGroup ->
                    groupEntries.group?.let { group ->
                        owner.entries.onNext(getFieldValue<MutableList<IDiaryEntryModel>?>(owner.entries)?.map {
                            // Example: group G is saved with [e1], and owner entry e2 with groups
                            // [G, H] becomes [H]; entries outside G stay the same.
                            if (it.groups.map { random -> random.id }.contains(group.id) && entryGroup.entries.contains(it).not()) {
                                DiaryEntryModel(it, it.groups.filter { random -> random.id != group.id })
                            } else {
                                it
                            }
                        }.orEmpty())
                    }
                }
            }
        }
    }
}
