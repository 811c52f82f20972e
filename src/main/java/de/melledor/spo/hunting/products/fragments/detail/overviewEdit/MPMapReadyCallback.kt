/*
 * Hands the ready map to the overview fragment in a set order: the map is stored first, then a
 * dealer change listener is attached, then setDealerLocationMap is called.
 */
package de.melledor.spo.hunting.products.fragments.detail.overviewEdit

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

class MPMapReadyCallback(
	val fragment: MPProductOverviewFragment
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        fragment.googleMap = map
        fragment.viewModel.dealer.addOnPropertyChangedCallback(DealerLocationChangeListener(fragment.viewModel.dealer, fragment))
        fragment.setDealerLocationMap()
    }
}
