/*
 * Redraws the overview fragment's dealer map whenever the observed dealer field reports a change,
 * by calling back into the fragment.
 */
package de.melledor.spo.hunting.products.fragments.detail.overviewEdit

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.products.models.api.MPDealerModel

class DealerOnPropertyChangedCallback(private val field: ObservableField<MPDealerModel>,
                                      private val fragment: MPProductOverviewFragment)
    : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // let runs even when the value is null, because the dealer is read again inside
        // setDealerLocationMap.
        field.get().let {
            fragment.setDealerLocationMap()
        }
    }
}
