package de.melledor.spo.hunting.diary.adapters

import androidx.databinding.ObservableArrayList

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter

/**
 * Shows each device name in the listview_connected_devices_media layout, bound to its deviceName
 * variable.
 */
class ConnectedDevicesMediaAdapter(
    devicesNames: ObservableArrayList<String>,
    val listener: SimpleRecyclerViewAdapter.Callback<String>
) : SimpleRecyclerViewAdapter<String>(devicesNames, R.layout.listview_connected_devices_media, BR.deviceName) {

    init {
        // Row events go to the listener passed in, through the base adapter's callback.
        this.callback = listener
    }
}
