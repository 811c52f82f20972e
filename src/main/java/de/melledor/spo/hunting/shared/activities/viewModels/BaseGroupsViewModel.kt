/*
 * Adds group creation to the multiple-search view model: searchCommand2 saves a query string as a
 * group through the subclass's saveGroup, and every wrapper that loadCommand binds reports checked
 * changes through checkableChangedCommand.
 */
package de.melledor.spo.hunting.shared.activities.viewModels

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.command.rx.RxCommand
import io.reactivex.Single

abstract class BaseGroupsViewModel<T : ISearchable> : BaseMultipleSearchViewModel<T>() {

    abstract fun saveGroup(groupName: String): Single<T>
    final override fun bindCheckable(checkable: ObservableBoolean) {
        checkable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The result is always true; it only signals that some checkbox changed.
                checkableChangedCommand.execute(Unit)
            }
        })
    }

    val searchCommand2: RxCommand<String, T> = RxCommand {
        saveGroup(it)
    }

    val checkableChangedCommand: RxCommand<Unit, Boolean> = RxCommand {
        true
    }
}
