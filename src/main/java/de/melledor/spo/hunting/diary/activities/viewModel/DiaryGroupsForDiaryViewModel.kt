/*
 * Lists diary groups and creates new ones for the group-selection screen, on top of
 * BaseGroupsViewModel. Loading bridges an RxJava Single from IDiaryService into a jdeferred
 * promise. Saving sends a group with a negative id to the service and, once that succeeds, puts
 * the returned group checked at the top of the local lists, then fires checkableChangedCommand.
 */
package de.melledor.spo.hunting.diary.activities.viewModel

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.diary.models.DiaryGroupModel
import de.melledor.spo.hunting.diary.services.DiaryService
import de.melledor.spo.hunting.shared.activities.viewModels.BaseGroupsViewModel
import de.melledor.spo.hunting.shared.activities.viewModels.CheckableItemWrapper
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.extensions.subscribeAndForget

import io.reactivex.Single

import javax.inject.Inject

import org.jdeferred.Promise
import org.joda.time.DateTime

/**
 * Viewmodel for choosing and creating diary groups
 */
class DiaryGroupsForDiaryViewModel @Inject constructor(
    service: DiaryService
) : BaseGroupsViewModel<DiaryGroupModel>() {
    private val diaryService: IDiaryService = service

    override fun loadItems(): Promise<List<DiaryGroupModel>, Throwable, Int> {
        val deferred = Deferred<List<DiaryGroupModel>>()

        // The subscription is not kept, so the load cannot be cancelled from here; its success and
        // error outcomes resolve or reject the deferred.
        diaryService.fetchDiaryGroups(true).doOnSuccess { deferred.resolve(it) }.doOnError { deferred.reject(it) }.subscribeAndForget()

        return deferred
    }

    /**
     * The side effects in doOnSuccess run only when the caller subscribes to the returned Single.
     * For example, a save at millis 5000 sends id -5000.
     */
    override fun saveGroup(groupName: String): Single<DiaryGroupModel> {
        // the new group gets a temporary negative id
        return diaryService.createDiaryGroup(
            DiaryGroupModel(
                id = -DateTime.now().millis,
                name = groupName
            )
        ).doOnSuccess {
            // The wrapper is created checked and inserted at index 0 of both checkedWrappers and
            // items, so the new group shows first and already selected.
            CheckableItemWrapper(it, true).run {
                bindCheckable(this.checked)
                checkedWrappers.add(0, this)
                items.add(0, this)
            }
            // Fired after both lists change, so listeners see the new group already in place.
            checkableChangedCommand.execute(Unit)
        }
    }

}
