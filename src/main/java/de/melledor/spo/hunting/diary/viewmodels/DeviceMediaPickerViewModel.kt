/*
 * Backs a picker for media stored on a connected device. loadCommand takes a product id, opens a
 * product session and wraps each returned item in a gallery item view model. It then appends the
 * wrappers to the observable items list, and clicking one of them sets selectedItem.
 */
package de.melledor.spo.hunting.diary.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.singapur.presentation.SingapurMediaGalleryItemViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single

class DeviceMediaPickerViewModel(private val connectedProductService: IConnectedProductService) : BaseViewModel() {

    val loadCommand: RxCommand<String, Unit>
    init {
        loadCommand = RxCommand<String, Unit> { productId ->
            loadDeviceMedia(productId)
        }
        disposables.add(loadCommand)
    }

    val selectedItem = ObservableField<ICPGalleryItemModel>()

    val items = ObservableArrayList<SingapurMediaGalleryItemViewModel>()

    // Adds the device's media to the items, newest first.
    private fun loadDeviceMedia(productId: String): Single<Unit> {
        return connectedProductService.createProductSession(productId).map {
            // Each wrapper receives onItemClick as its click callback, so a tap on any item ends
            // up in selectedItem.
            val items = it.map { SingapurMediaGalleryItemViewModel(it, ::onItemClick) }.sortedByDescending { it.date }
            // New items are appended to whatever the list already holds, because the list is not
            // cleared first.
            this.items.addAll(items)
            Unit
        }
    }

    fun onItemClick(model: ICPGalleryItemModel) {
        selectedItem.set(model)
    }

}
