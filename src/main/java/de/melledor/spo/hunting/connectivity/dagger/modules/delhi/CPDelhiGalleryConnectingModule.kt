/*
 * Gives the gallery connecting dialog its navigator and view model. The navigator wraps the dialog
 * fragment and is exposed only as its interface. The view model is built from the Bluetooth
 * controller, the connected products service and the connection manager. Neither method is scoped,
 * so each injection request builds a new object.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.IDelhiBluetoothController
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiGalleryConnectingDialogFragment
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.navigators.dialogs.CPDelhiGalleryConnectingNavigator
import de.melledor.spo.hunting.connectivity.navigators.dialogs.ICPDelhiGalleryConnectingNavigator
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDelhiConnectingViewModel

@Module(

)
class CPDelhiGalleryConnectingModule {
    @Provides
    fun bindDelhiConnectingNavigator(
        fragment: CPDelhiGalleryConnectingDialogFragment
    ): ICPDelhiGalleryConnectingNavigator =
        CPDelhiGalleryConnectingNavigator(fragment)

    @Provides
    fun bindDelhiConnectingViewModel(
        bluetoothController: IDelhiBluetoothController,
        connectedProductsService: ConnectedProductsService,
        connectionManager: ICPDelhiConnectionManager
    ): CPDelhiConnectingViewModel =
        CPDelhiConnectingViewModel(bluetoothController, connectedProductsService, connectionManager)
}
