/*
 * Holds the dialog state for connecting to a Sentosa Wi-Fi device by hand: the typed password, the
 * chosen connection model, and a CPEncryptionHelper exposed only through IEncryptionHelper.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import androidx.databinding.ObservableField

import de.melledor.spo.hunting.connectivity.helpers.CPEncryptionHelper
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SentosaWifiConnectionModel
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper

import javax.inject.Inject

class CPSentosaManualConnectDialogViewModel @Inject constructor(encryptionHelper: CPEncryptionHelper) {

    val encryptionHelper: IEncryptionHelper = encryptionHelper

    val password = ObservableField<String>()
    var connectionModel: SentosaWifiConnectionModel? = null
}
