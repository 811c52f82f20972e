/*
 * Shares state between the Delhi gallery fragments. The model and selection flag come from the
 * overview root. Three PublishSubjects relay filter, transfer and deletion signals, each exposed
 * through hide() so that subscribers cannot emit.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery

import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@NestedTwiceFragmentScope
class CPDelhiGalleryRootViewModel @Inject constructor(
    root: CPOverviewDelhiRootViewModel
) : BaseViewModel() {

    val model = root.delhiModel
    /**
     * Evaluated once, when this scoped instance is built.
     */
    val selectionEnabled = root.isEmptyModel()

    /**
     * A PublishSubject replays nothing, so subscribers miss events sent before they subscribed.
     */
    val filtersChangedSubject = PublishSubject.create<Unit>()
    val filtersChanged = filtersChangedSubject.hide()

    val mediaTransferredSubject = PublishSubject.create<Unit>()
    val mediaTransferred = mediaTransferredSubject.hide()

    val mediaDeletedSubject = PublishSubject.create<Unit>()
    val mediaDeleted = mediaDeletedSubject.hide()

}
