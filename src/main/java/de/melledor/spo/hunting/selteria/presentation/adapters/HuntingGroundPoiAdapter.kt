/*
 * Binds point-of-interest models to list rows and installs the given listener as the base
 * adapter's callback. The constructor arguments are also kept in private fields.
 */
package de.melledor.spo.hunting.selteria.presentation.adapters

import androidx.databinding.ObservableList

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundPoiViewModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.tools.DiffObservableList

class HuntingGroundPoiAdapter(dataSet: DiffObservableList<HuntingGroundPoiViewModel>, listener: SimpleRecyclerViewAdapter.Callback<HuntingGroundPoiViewModel>)
    : SimpleRecyclerViewAdapter<HuntingGroundPoiViewModel>(dataSet, R.layout.listview_hunting_ground_poi, BR.model) {
    private val dataSet: ObservableList<HuntingGroundPoiViewModel> = dataSet
    private val listener: SimpleRecyclerViewAdapter.Callback<HuntingGroundPoiViewModel> = listener

    init {
        // Assigned during construction, so taps are delivered to the listener from the first bind
        // on.
        callback = listener
    }
}
