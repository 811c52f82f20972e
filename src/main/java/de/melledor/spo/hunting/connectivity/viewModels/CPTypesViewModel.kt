package de.melledor.spo.hunting.connectivity.viewModels

import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class CPTypesViewModel : BaseViewModel() {
    /**
     * values() keeps declaration order.
     */
    val types = CPTypeViewModel.values().asList()

    // The same list as types, exposed under a second name.
    val typesAlias = types
}
