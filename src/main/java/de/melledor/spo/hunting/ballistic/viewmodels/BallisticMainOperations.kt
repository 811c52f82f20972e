/*
 * Turns group requests from BallisticMainViewModel into service calls that return RxJava Singles,
 * with kind choosing the operation: load, create, delete, rename, assign entries, or list a
 * group's profiles. Most kinds attach a view-model action with doOnSuccess, so view-model state
 * changes only after the service call succeeds. Kinds 3, 4 and 5 work out group membership from
 * viewModel.profiles by matching group ids, so their results depend on that list being loaded.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.BallisticGroupEntriesModel
import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.ballistic.models.BallisticGroupsEntriesModel
import de.melledor.spo.hunting.ballistic.models.BallisticProfileModel
import de.melledor.spo.hunting.domain.extensions.createSingle

import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleZipIterable

import org.joda.time.DateTime

// Runs the BallisticMainViewModel group operation selected by kind.
class BallisticMainOperations(val viewModel: BallisticMainViewModel, val kind: Int) : Function<Any, Any> {
    override fun apply(requestSingle: Any): Any {
        return when (kind) {
            0 -> viewModel.service.loadGroups().doOnSuccess(
                    Function1Adapter(11, LoadGroupsAction(viewModel)))
            
            1 -> {
                val ballisticGroupName = requestSingle as String
                
                // New groups get a negative, time-based id
                val groupToCreate = BallisticGroupModel(
                        -DateTime.now().millis,
                        ballisticGroupName
                )
                
                with(viewModel) { service.saveGroup(groupToCreate) }.doOnSuccess(
                        Function1Adapter(12, SaveGroupAction(viewModel)))
            }
            
            2 -> {
                val groupToDelete = requestSingle as BallisticGroupModel
                
                with(viewModel) { service.deleteGroup(groupToDelete) }
                        .doOnSuccess(Function1Adapter(13, DeleteGroupAction(viewModel, groupToDelete)))
            }
            
            3 -> {
                val groupsEntries = requestSingle as BallisticGroupsEntriesModel
                
                // entries is reassigned on the request model itself, so AddToGroupsEntriesMapper,
                // which holds groupsEntries, later sees the merged profiles.
                with(groupsEntries) {
                    // Each profile keeps its groups and gains every requested group whose id it
                    // lacks; a profile in groups {1} with requested groups {1, 2} ends with {1,
                    // 2}, not {1, 1, 2}.
                    entries = entries.map { profile ->
                        val allGroups = ArrayList<BallisticGroupModel>()
                        allGroups.addAll(profile.groups)
                        
                        // A null groups list leaves every profile's groups unchanged.
                        groups?.forEach { group ->
                            val indexToRemove = profile.groups.indexOfFirst { it.id == group.id }
                            
                            if (indexToRemove < 0) {
                                allGroups.add(group)
                            }
                        }
                        
                        BallisticProfileModel(profile, groups = allGroups)
                    }
                    
                    // Makes one setGroupEntries call per requested group. Each call sends the
                    // updated entries plus the loaded profiles already in that group that are not
                    // contained in entries. A null groups list gives no requests.
                    val requests = groups?.map { group ->
                        val newEntries = (entries + viewModel.profiles.filter { profile ->
                            profile.groups.map { it.id }.contains(group
                                                                          .id) && !entries.contains(profile)
                        })
                        
                        viewModel.service.setGroupEntries(BallisticGroupEntriesModel(group
                                                                                             .id, group.name, newEntries))
                    }.orEmpty()
                    
                    // The zipped Single waits for every setGroupEntries call. If any call fails,
                    // the whole Single fails and AddToGroupsAction does not run.
                    SingleZipIterable(requests, MappingFunction(3, AddToGroupsIdentity))
                            .map(MappingFunction(4, AddToGroupsEntriesMapper(groupsEntries)))
                            .doOnSuccess(Function1Adapter(10, AddToGroupsAction(viewModel)))
                }
            }
            
            4 -> {
                val group = requestSingle as BallisticGroupModel
                
                viewModel.run {
                    // Answers from the loaded profiles, keeping those whose groups include this
                    // group's id, with no service call.
                    createSingle(profiles.filter {
                        it.groups.map(BallisticGroupModel::id)
                                .contains(group.id)
                    }, null, null)
                }
            }
            
            5 -> {
                val groupEntries = requestSingle as BallisticGroupEntriesModel
                
                with(groupEntries) {
                    // The local copy lets the null check below smart-cast inside the filter
                    // lambda.
                    val entriesToRemove = removedEntries
                    // The entries become every loaded profile in the group except those in
                    // removedEntries, and a null removedEntries removes none. The model is changed
                    // in place before it is sent.
                    entries = viewModel.profiles
                            .filter {
                                it.groups.map(BallisticGroupModel::id).contains(groupId) &&
                                        (entriesToRemove == null || !entriesToRemove.contains(it))
                            }
                    
                    viewModel.service.setGroupEntries(groupEntries)
                            .doOnSuccess(Function1Adapter(15, DeleteGroupEntriesAction(viewModel)))
                }
            }
            
            // Sends the given entries unchanged, without merging them with the loaded profiles.
            6 -> viewModel.service.setGroupEntries(requestSingle as BallisticGroupEntriesModel)
                    .doOnSuccess(Function1Adapter(14, SetGroupEntriesAction(viewModel)))
            
            else -> {
                val renamedGroup = requestSingle as BallisticGroupModel
                
                // A rename maps the service result through RenameGroupAction instead of a side
                // effect, so the Single emits whatever that action returns.
                viewModel.service.renameGroup(renamedGroup)
                        .map(MappingFunction(5, RenameGroupAction(viewModel, renamedGroup)))
            }
        }
    }
}
