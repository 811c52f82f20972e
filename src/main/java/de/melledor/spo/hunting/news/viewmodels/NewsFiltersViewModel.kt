/*
 * Holds news filter state: the current selection, seeded from the provider's stored filters, plus
 * candidate main, friend and shared-entry lists. updateFilter changes the selection, then
 * publishFilterState pushes Boolean values to subjects that are exposed only as hidden streams.
 * Toggling an "all" filter reports its own checked value; toggling any other filter reports
 * whether every non-"all" main and friend filter is selected.
 */
package de.melledor.spo.hunting.news.viewmodels

import androidx.databinding.ObservableArrayList
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.news.models.consts.INewsFilter
import de.melledor.spo.hunting.news.models.consts.INewsFilterUntranslatable
import de.melledor.spo.hunting.news.models.consts.NewsFiltersFriends
import de.melledor.spo.hunting.news.models.consts.NewsFiltersMain
import de.melledor.spo.hunting.news.models.consts.NewsFiltersSharedEntries
import de.melledor.spo.hunting.news.providers.INewsFiltersProvider
import de.melledor.spo.hunting.news.providers.NewsFiltersProvider
import de.melledor.spo.hunting.profile.tabs.friends.services.IUserFriendsService
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class NewsFiltersViewModel @Inject constructor(
    val friendsService: IUserFriendsService,
    newsFiltersProvider: NewsFiltersProvider
) : BaseViewModel() {

    val filtersProvider: INewsFiltersProvider = newsFiltersProvider

    val mainFilters = ArrayList<NewsFiltersMain>()
    val friendFilters = ArrayList<INewsFilterUntranslatable>()
    val sharedEntryFilters = ArrayList<NewsFiltersSharedEntries>()

    /**
     * Both commands wrap NewsFiltersLoader around this view model and differ only in the integer
     * passed; each is added to disposables.
     */
    val loadCommand = RxCommand<Unit, Any>(NewsFiltersLoader(this, 0)).also { disposables.add(it) }
    val saveFiltersCommand = RxCommand<Unit, Any>(NewsFiltersLoader(this, 1)).also { disposables.add(it) }

    /**
     * A list, so adding an already selected filter stores it twice, and remove drops only one
     * copy.
     */
    val selectedFilters = ObservableArrayList<INewsFilter>()

    private val mainFilterSubject = PublishSubject.create<Boolean>()
    val allMainFiltersCheckedLiveData = mainFilterSubject.hide()

    private val mainStateSubject = PublishSubject.create<Boolean>()
    val allMainFiltersCheckedState = mainStateSubject.hide()

    private val friendFilterSubject = PublishSubject.create<Boolean>()
    val allMyFriendsCheckedLiveData = friendFilterSubject.hide()
    private val friendStateSubject = PublishSubject.create<Boolean>()
    val allMyFriendsCheckedState = friendStateSubject.hide()

    /**
     * Runs after the property initializers above, so the selection starts as the provider's saved
     * filters.
     */
    init {
        selectedFilters.addAll(newsFiltersProvider.filters.filters)
    }

    fun updateFilter(filter: INewsFilter, selected: Boolean) {
        val op = if (selected) {
            selectedFilters.add(filter)
            FilterOperation.Add
        } else {
            // Removing a filter that was not selected changes nothing, but the state is still
            // published.
            selectedFilters.remove(filter)
            FilterOperation.Remove
        }

        publishFilterState(filter, op)
    }

    /**
     * With main filters A, B and AllMainFilters and selection {A, B}, removing AllMainFilters
     * emits false on mainFilterSubject; with selection {A} containsAll fails and the early return
     * emits nothing.
     */
    fun publishFilterState(filter: INewsFilter, op: FilterOperation) {
        val (subject, selected) = when {
            filter == NewsFiltersMain.AllMainFilters -> when (op) {
                FilterOperation.Add -> mainFilterSubject to true
                FilterOperation.Remove -> {
                    // Subtracting builds a new list without the "all" entry; if mainFilters is
                    // empty, containsAll is true.
                    if (selectedFilters.containsAll(mainFilters - NewsFiltersMain.AllMainFilters)) {
                        mainFilterSubject to false
                    } else return
                }
            }

            filter == NewsFiltersFriends.AllMyFriends -> when (op) {
                FilterOperation.Add -> friendFilterSubject to true
                FilterOperation.Remove -> {
                    if (selectedFilters.containsAll(friendFilters - NewsFiltersFriends.AllMyFriends)) {
                        friendFilterSubject to false
                    } else return
                }
            }

            else -> {
                // Main state is emitted here directly, before the friend state that the final
                // onNext emits.
                mainStateSubject.onNext(
                    selectedFilters.containsAll(
                        mainFilters - NewsFiltersMain.AllMainFilters
                    )
                )
                friendStateSubject to selectedFilters.containsAll(friendFilters - NewsFiltersFriends.AllMyFriends)
            }
        }

        subject.onNext(selected)
    }

    enum class FilterOperation {
        Add,
        Remove,
    }
}
