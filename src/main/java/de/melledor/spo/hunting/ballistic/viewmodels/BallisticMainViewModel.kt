package de.melledor.spo.hunting.ballistic.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.ballistic.helpers.BallisticProfileComparator
import de.melledor.spo.hunting.ballistic.models.BallisticGroupEntriesModel
import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.ballistic.models.BallisticGroupsEntriesModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.relay.RelayCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService
import de.melledor.spo.hunting.shared.helpers.TaskResult
import de.melledor.spo.hunting.shared.models.global.ListState
import de.melledor.spo.hunting.shared.models.global.PageState

import io.reactivex.Observable
import io.reactivex.Single

import org.jdeferred.Promise
import org.joda.time.DateTime

import kotlin.jvm.JvmField

/**
 * Holds the observable lists the main view binds to. Each command's result callback keeps profiles
 * and groups in step with what the service returned.
 */
class BallisticMainViewModel(val ballisticService: IBallisticService) {

    // the ballistic profiles
    val profiles = ObservableArrayList<IBallisticProfileModel>()
    // the profile groups
    val groups = ObservableArrayList<BallisticGroupModel>()
    // list state of the main view
    val listState = ObservableField<ListState>(ListState.Normal)
    // PageState of main view
    val pageState = ObservableField<PageState>(PageState.Initial)

    // public accessible commands

    // command to load the ballistic profiles
    @JvmField
    val loadCommand = RelayCommand<Void?, List<IBallisticProfileModel>>(this::load)
    // command to add the given profiles to groups
    @JvmField
    val addToGroupsCommand = RelayCommand<List<IBallisticProfileModel>?, TaskResult<IBallisticProfileModel>>(this::addProfilesToGroups)
    // command to change the favorite status of the ballistic profile
    @JvmField
    val changeFavoriteCommand = PromiseCommand<IBallisticProfileModel, IBallisticProfileModel>(this::changeFavorite)

    /**
     * Every emission of the group load replaces the groups list with the service result.
     */
    @JvmField
    val loadGroupsCommand = RxCommand<Unit, List<BallisticGroupModel>>(this::loadGroups)

    // save the given group
    val saveGroupCommand = RxCommand<String, BallisticGroupModel>(this::saveGroup)

    // delete the given group
    @JvmField
    val deleteGroupCommand = RxCommand<BallisticGroupModel, Unit>(this::deleteGroup)

    // add the given entries to the given groups
    val addToGroupsEntriesCommand = RxCommand<BallisticGroupsEntriesModel, List<IBallisticProfileModel>>(this::addToGroups)

    // load the profiles of the given group
    val groupProfilesCommand = RxCommand<BallisticGroupModel, List<IBallisticProfileModel>>(this::groupProfiles)

    // set the modified profiles of the given group
    val setGroupEntriesCommand = RxCommand<BallisticGroupEntriesModel, BallisticGroupEntriesModel>(this::setGroupEntries)

    // remove the given group entries
    val deleteGroupEntriesCommand = RxCommand<BallisticGroupEntriesModel, BallisticGroupEntriesModel>(this::deleteGroupEntries)

    // rename the given group
    val renameGroupCommand = RxCommand<BallisticGroupModel, BallisticGroupModel>(this::renameGroup)

    // load the profiles and show them sorted
    private fun load(param: Void?) =
            ballisticService.fetchProfiles().done(LoadProfilesDone(this)).done { PageStateUpdater(this, 1).onDone(it) }

    /**
     * Hands the selection straight to the service. No local list is changed here.
     */
    private fun addProfilesToGroups(selectedProfiles: List<IBallisticProfileModel>?) =
            ballisticService.uploadBallisticProfiles(selectedProfiles.orEmpty())

    private fun loadGroups(unit: Unit) =
            ballisticService.fetchGroups().doOnSuccess(LoadGroupsResult(this))

    /**
     * On success, the saved group is inserted at the top of groups.
     */
    private fun saveGroup(name: String) =
            // New groups get a negative, time-based id.
            ballisticService.saveGroup(BallisticGroupModel(-DateTime.now().millis, name)).doOnSuccess(SaveGroupInserter(this))

    /**
     * On success, the group leaves groups, and every profile that listed it is replaced by a copy
     * without it.
     */
    private fun deleteGroup(group: BallisticGroupModel) =
            ballisticService.deleteGroup(group).doOnSuccess(DeleteGroupProfilesUpdater(this, group))

    // adds every entry to every group, then replaces the updated entries in the profile list
    private fun addToGroups(entriesModel: BallisticGroupsEntriesModel): Observable<List<IBallisticProfileModel>> {
        // One request for each group and profile pair, so 2 groups and 3 profiles give 6 requests.
        val requests = entriesModel.groups.orEmpty().flatMap { group ->
            entriesModel.entries.map { profile -> ballisticService.addProfileToGroup(profile, group).toObservable() }
        }

        // zip emits only after every request has emitted, and it fails if any request fails. With
        // no groups or no entries, RxJava's zip completes without emitting, so profiles stay
        // untouched.
        return Observable.zip(requests, AddToGroupsIgnoreArray.instance)
                .map(AddToGroupsEntriesMapper(entriesModel))
                .doOnNext(AddToGroupsProfileUpdater(this))
    }

    // Membership is matched by group id, not by group equality.
    private fun groupProfiles(group: BallisticGroupModel): Single<List<IBallisticProfileModel>> =
            Single.just(profiles.filter { it.groups.map(BallisticGroupModel::id).contains(group.id) })

    /**
     * After the entries are set, all profiles are reloaded instead of being patched one by one.
     */
    private fun setGroupEntries(entriesModel: BallisticGroupEntriesModel) =
            ballisticService.setGroupEntries(entriesModel).doOnSuccess(SetGroupEntriesReload(this))

    // The service receives every profile of the group except the removed ones.
    private fun deleteGroupEntries(entriesModel: BallisticGroupEntriesModel): Single<BallisticGroupEntriesModel> {
        val entriesToRemove = entriesModel.removedEntries
        entriesModel.entries = profiles.filter {
            it.groups.map(BallisticGroupModel::id).contains(entriesModel.groupId) &&
                    (entriesToRemove == null || !entriesToRemove.contains(it))
        }
        return ballisticService.setGroupEntries(entriesModel).doOnSuccess(DeleteGroupEntriesUpdater(this))
    }

    /**
     * map instead of doOnNext, because the updater returns the renamed group that is passed on
     * downstream.
     */
    private fun renameGroup(group: BallisticGroupModel) =
            ballisticService.updateGroup(group).map(RenameGroupUpdater(this, group))

    // change the favorite status of the given profile
    private fun changeFavorite(profile: IBallisticProfileModel): Promise<IBallisticProfileModel, Throwable, Int> {

        // Wrapping the profile in a deferred lets the service update be chained as a promise.
        return profile
                .toDeferred()
                .thenPipe {
                    ballisticService.updateProfile(profile)
                }
                .onDone { profileResult ->
                    val index = profiles.indexOf(profile)

                    // The result takes the original's slot. The list is then resorted so its order
                    // matches what a fresh load would show.
                    profiles[index] = profileResult
                    profiles.sortWith(BallisticProfileComparator())
                }
    }
}
