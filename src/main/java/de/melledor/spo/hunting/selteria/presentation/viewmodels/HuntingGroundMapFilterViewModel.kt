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

    // Returns the filters only when the provider's version differs from the last one seen, then
    // records it. Example: 0 vs 3 returns the filters and stores 3; a repeat call returns an empty
    // set.
    private fun applyMapFilters(u: Unit): Set<IMapFilter> =
        if (filterProvider.version != version) {
            filterProvider.filters.also { version = filterProvider.version }
        } else emptySet()

    //region confirm command
    val applyFilterCommand = RxCommand(::applyMapFilters)
        .apply { disposeBag.add(this) }
    //endregion
}
