package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionType

/**
 * Delhi gallery connecting navigation; connect always needs a non-null connection type.
 */
interface ICPDelhiGalleryConnectingNavigator {
    /** Connect to selected device using provided connection type */
    fun connect(connectionType: DelhiConnectionType)

    /** Close whole screen */
    fun dismiss()
}
