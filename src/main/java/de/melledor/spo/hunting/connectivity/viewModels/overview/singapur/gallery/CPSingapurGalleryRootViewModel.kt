/*
 * Shares the selected Singapur model and two event streams, refresh and delete, among the gallery
 * screens; each stream is the hidden view of a PublishSubject, so listeners can only subscribe and
 * get events sent after that.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurRootViewModel
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.subjects.PublishSubject

class CPSingapurGalleryRootViewModel(root: CPOverviewSingapurRootViewModel) : BaseViewModel() {

    val singapurModel = root.selectedModel
    val isConnected = root.isDemoModel()
    val refreshSubject = PublishSubject.create<Unit>()
    val refreshEvents = refreshSubject.hide()
    val deleteSubject = PublishSubject.create<Unit>()
    val deleteEvents = deleteSubject.hide()

}
