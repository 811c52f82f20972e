package de.melledor.spo.hunting.selteria.presentation.viewmodels

import androidx.databinding.ObservableBoolean

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.selteria.presentation.models.consts.IMapFilter
import de.melledor.spo.hunting.selteria.storage.HuntingGroundMapFilterProvider
import de.melledor.spo.hunting.selteria.storage.IHuntingGroundMapFilterProvider
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import javax.inject.Inject

class HuntingGroundMapFilterViewModel
    @Inject constructor(filterProvider: HuntingGroundMapFilterProvider)
    : BaseViewModel() {

    val filterProvider: IHuntingGroundMapFilterProvider = filterProvider
    // 0 until the first apply that sees a changed provider version.
    var version: Long = 0

    val activeFilters = LinkedHashSet<IMapFilter>()
    val filtersApplied = ObservableBoolean(false)

    // Stores the chosen filters for the ground whose id the screen put into version, and hands
    // them on to the result subscribers.
    private fun applyMapFilters(filters: LinkedHashSet<IMapFilter>): Set<IMapFilter> =
        filters.also { filterProvider.setFilters(version, it) }

    //region confirm command
    val applyFilterCommand = RxCommand<LinkedHashSet<IMapFilter>, Set<IMapFilter>>(::applyMapFilters)
        .apply { disposeBag.add(this) }
    //endregion
}
