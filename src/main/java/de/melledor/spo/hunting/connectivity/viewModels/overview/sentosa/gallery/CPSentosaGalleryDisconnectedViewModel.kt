/*
 * Holds the disconnected flag for the gallery screen and exposes the parent gallery view model's
 * selected Sentosa model and gallery type.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import javax.inject.Inject

class CPSentosaGalleryDisconnectedViewModel @Inject constructor(
	root: CPSentosaGalleryViewModel,
	val connectionManager: ICPSentosaConnectionManager,
) : BaseViewModel()
{

	val disconnected = ObservableBoolean()

	/**
	 * This is the root's own ObservableField reference, not a copy, so changes made through either
	 * view model are seen by both.
	 */
	val sentosaModel: ObservableField<SentosaModel> = root.sentosaModel
	val galleryType: ObservableField<GalleryType> = root.galleryType
}
