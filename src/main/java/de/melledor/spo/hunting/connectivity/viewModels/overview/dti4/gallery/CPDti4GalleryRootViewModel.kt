/*
 * Gives the gallery screens the parent overview's model and a snapshot of its isUnsaved() result,
 * and exposes two PublishSubjects as read-only dismiss and retry streams.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4RootViewModel
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.subjects.PublishSubject

class CPDti4GalleryRootViewModel(root: CPOverviewDti4RootViewModel) : BaseViewModel() {

    val model = root.model
    val connected = root.isUnsaved()

    /**
     * A PublishSubject delivers only to current subscribers, so a signal pushed before anyone
     * subscribes is lost.
     */
    val dismissSubject = PublishSubject.create<Unit>()
    val dismissEvents = dismissSubject.hide()

    val retrySubject = PublishSubject.create<Unit>()
    val retryEvents = retrySubject.hide()

}
