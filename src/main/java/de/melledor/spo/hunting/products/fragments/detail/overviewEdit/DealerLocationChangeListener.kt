package de.melledor.spo.hunting.products.fragments.detail.overviewEdit

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.products.models.api.MPDealerModel

/**
 * Redraws the dealer's position on the overview map whenever another dealer is set.
 */
class DealerLocationChangeListener(
    val dealer: ObservableField<MPDealerModel?>,
    val fragment: MPProductOverviewFragment
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // The callback may fire after the fragment has been detached.
        if (fragment.isAdded) fragment.setDealerLocationMap()
    }
}
