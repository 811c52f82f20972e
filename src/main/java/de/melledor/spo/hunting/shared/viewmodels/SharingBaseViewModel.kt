/*
 * Base for screens that share an entry with friends. initCommand stores the entry and runs
 * initEntry for its members, and its result triggers loadCommand. loadCommand fetches friends as
 * FriendViewModels, and its result subscription replaces friends, sorted by first name, and copies
 * them into friendsSnapshot. entryCommand hands off to the subclass's loadEntry, and all commands
 * are disposed through the base disposables.
 */
package de.melledor.spo.hunting.shared.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.analytics.IAppEvent
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.profile.tabs.friends.services.IUserFriendsService
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import de.melledor.spo.hunting.shared.models.sharing.ISharingEntryModel
import de.melledor.spo.hunting.shared.models.sharing.SharingMemberModel
import io.reactivex.Single

abstract class SharingBaseViewModel <T : ISharingEntryModel> constructor(
    val userFriendsService: IUserFriendsService,
    private val networkHelper: NetworkHelper,
    private val analyticsProvider: IAnalyticsProvider) : BaseViewModel() {

    /**
     * Set only by initCommand; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var entry: T
    /**
     * Null until initEntry succeeds.
     */
    var members: List<SharingMemberModel>? = null

    val friends = ObservableArrayList<FriendViewModel>()
    /**
     * Copy of friends, refreshed after each load.
     */
    val friendsSnapshot = ObservableArrayList<FriendViewModel>()
    val allSelected = ObservableBoolean()

    val initCommand = RxCommand<T, Unit>(
            fun(entry: T): Single<Unit> {
                this.entry = entry

                return initEntry(Unit).map { members = it }
            }
    )

    val loadCommand = RxCommand<Unit, List<FriendViewModel>>(
            fun(unit: Unit): Single<List<FriendViewModel>> {
                return userFriendsService.getFriends()
                        .map { it.friends.map { FriendViewModel(it) }
                                .sortedBy { it.user.lastName } }
            }
    )
    val loadProgress = RxCommandProgress(loadCommand)

    val entryCommand = RxCommand<Unit, T>(
            fun(entry: Unit): Single<T> {
                return loadEntry(entry)
            }
    )

    abstract fun initEntry(unit: Unit): Single<List<SharingMemberModel>>

    abstract fun loadEntry(toggled: Unit): Single<T>

    /**
     * Null by default; subclasses may supply an event.
     */
    open fun getAnalyticsEvent(): IAppEvent? {
        return null
    }

    init {
        disposables.add(initCommand)
        disposables.add(loadCommand)
        disposables.add(entryCommand)

        loadProgress.addTo(disposables)

        initCommand.results
                .subscribe {
                    // Chains loading friends onto every successful init.
                    loadCommand.execute(Unit)
                }
                .addToDisposeBag(disposables)

        loadCommand.results
                .subscribe {
                    // Results replace any friends already in the list.
                    friends.run {
                        clear()
                        addAll(it.sortedWith(compareBy<FriendViewModel> { friend -> friend.user.firstName }))
                    }
                    friendsSnapshot.run {
                        clear()
                        addAll(friends)
                    }
                }
                .addToDisposeBag(disposables)
    }

    /**
     * Only ever clears allSelected, at the first unselected friend; it never sets it to true and
     * does nothing while it is already false.
     */
    fun updateAllSelected() {
        for (currentElement in friends) {
            if (allSelected.getBooleanValue() && !currentElement.selected.getBooleanValue()) {
                allSelected.setBooleanValue(false)
                return
            }
        }
    }

}
