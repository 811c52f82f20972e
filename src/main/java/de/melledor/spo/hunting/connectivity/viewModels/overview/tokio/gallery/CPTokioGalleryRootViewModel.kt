/*
 * Holds state shared by the Tokio gallery screens: the model taken from the overview root and
 * three event streams for refresh, connect and deleted-media signals.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.subjects.PublishSubject

class CPTokioGalleryRootViewModel(root: CPOverviewTokioRootViewModel) : BaseViewModel() {

    val tokioModel = root.model

    val connected = root.isDemoModel()

    val refreshSubject = PublishSubject.create<Unit>()
    /**
     * hide() hands out a read-only view, so only holders of the subject can emit.
     */
    val refreshObservable = refreshSubject.hide()

    val connectSubject = PublishSubject.create<Unit>()
    val connectObservable = connectSubject.hide()

    val mediaDeletedSubject = PublishSubject.create<Unit>()
    val mediaDeletedObservable = mediaDeletedSubject.hide()

}
