/*
 * Backs a checkable list of ballistic groups. loadItems fetches the existing groups through the
 * ballistic service. saveGroup stores a new group and puts it, already checked, at the top of the
 * list. Loading turns the service's Single into a Deferred promise for the base class.
 */
package de.melledor.spo.hunting.ballistic.activities.viewModels

import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.ballistic.services.BallisticService
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.shared.activities.viewModels.BaseGroupsViewModel
import de.melledor.spo.hunting.shared.activities.viewModels.CheckableItemWrapper
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService
import de.melledor.spo.hunting.shared.extensions.subscribeSilently

import io.reactivex.Single

import javax.inject.Inject

import org.jdeferred.Promise
import org.joda.time.DateTime

class BallisticGroupsForProfileViewModel @Inject constructor(service: BallisticService) : BaseGroupsViewModel<BallisticGroupModel>() {
    private val service: IBallisticService = service

    override fun saveGroup(groupName: String): Single<BallisticGroupModel> {
        // The id is the current time in milliseconds, negated. For example, a clock reading of
        // 1,700,000,000,000 ms gives the id -1,700,000,000,000.
        val newGroup = BallisticGroupModel(-DateTime.now().millis, groupName)
        return service.updateGroup(newGroup).doOnSuccess {
            val checkable = CheckableItemWrapper(it, true)
            bindCheckable(checkable.checked)
            // Inserting at index 0 in both lists shows the new group first and counts it among the
            // checked ones.
            checkedWrappers.add(0, checkable)
            items.add(0, checkable)
            checkableChangedCommand.invoke(Unit)
        }
    }

    override fun loadItems(): Promise<List<BallisticGroupModel>, Throwable, Int> {
        val deferred = Deferred<List<BallisticGroupModel>>()

        // Subscribing is what starts the fetch. Success resolves the returned Deferred and an
        // error rejects it.
        service.fetchGroups().doOnSuccess { deferred.resolve(it) }.doOnError { deferred.reject(it) }.subscribeSilently()

        return deferred
    }
}
