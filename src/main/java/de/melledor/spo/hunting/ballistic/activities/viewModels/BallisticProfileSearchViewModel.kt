/*
 * Gives the base multiple-selection search screen the ballistic profiles. Each stored profile
 * becomes a search model that holds its id and name.
 */
package de.melledor.spo.hunting.ballistic.activities.viewModels

import de.melledor.spo.hunting.ballistic.models.BallisticProfileSearchModel
import de.melledor.spo.hunting.ballistic.services.BallisticService
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.shared.activities.viewModels.BaseMultipleSearchViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService

import javax.inject.Inject

import org.jdeferred.Promise

class BallisticProfileSearchViewModel @Inject constructor(service: BallisticService) : BaseMultipleSearchViewModel<BallisticProfileSearchModel>() {
    private val service: IBallisticService = service

    override fun loadItems(): Promise<List<BallisticProfileSearchModel>, Throwable, Int> {
        // Profiles without an id are dropped, so the !! only meets non-null ids. For example,
        // three profiles with one null id give two search models.
        return service.fetchProfiles().thenMap { profiles ->
            profiles.filter { it.id != null }.map { BallisticProfileSearchModel(it.id!!, it.name) }
        }
    }
}
