/*
 * Builds the selectable species list from the AnimalSpecies enum. Each entry is keyed by its
 * string resource id and labelled with the resolved text, and the list is sorted by that text.
 */
package de.melledor.spo.hunting.diary.activities.viewModel

import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.diary.models.AnimalSpecies
import de.melledor.spo.hunting.diary.models.SpeciesModel
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.common.AndroidStringProvider
import de.melledor.spo.hunting.shared.helpers.StringProvider

import javax.inject.Inject

import org.jdeferred.Promise

class SpeciesViewModel @Inject constructor(stringProvider: AndroidStringProvider) : BaseSingleSearchViewModel<SpeciesModel>() {
    /**
     * Kept under the StringProvider interface type, while injection still supplies the Android
     * implementation.
     */
    val stringProvider: StringProvider = stringProvider

    override fun fetchItems(): Promise<List<SpeciesModel>, Throwable, Int> =
        AnimalSpecies.values()
            .distinctBy { animalSpecies -> animalSpecies.stringRes }
            .map { SpeciesModel(it.stringRes, stringProvider.getString(it.stringRes)) }
            .sortedBy { it.name }
            .toDeferred()
}
