/*
 * Holds the state shared by the nested Sentosa gallery screens: the selected model taken from the
 * overview root, a flag computed from its isDemoModel, and three Unit event streams. The subjects
 * are internal, so only code in the same module can emit on them. Other classes subscribe to the
 * hidden Observables. Because these are PublishSubjects, a late subscriber gets no earlier events.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery

import androidx.databinding.ObservableField

import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.CPOverviewSentosaRootViewModel
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

@NestedTwiceFragmentScope
class CPSentosaGalleryRootViewModel @Inject constructor(root: CPOverviewSentosaRootViewModel) :
    BaseViewModel() {
    /**
     * This is the root's own ObservableField instance, so a selection change made through either
     * object is seen by both.
     */
    val sentosaModel: ObservableField<SentosaModel> = root.selectedModel
    /**
     * Computed once when this object is constructed, so a later change of the root's model does
     * not update it.
     */
    val hasFilters: Boolean = root.isDemoModel()

    internal val filtersChangedSubject = PublishSubject.create<Unit>()
    val filtersChanged = filtersChangedSubject.hide()

    internal val mediaTransferredSubject = PublishSubject.create<Unit>()
    val mediaTransferred = mediaTransferredSubject.hide()

    internal val mediaDeletedSubject = PublishSubject.create<Unit>()
    val mediaDeleted = mediaDeletedSubject.hide()
}
