/*
 * Keeps the tutorial page list and the current page index as data-binding observables and exposes
 * them through RxCommands. initializeCommand fills items with every TutorialPageModel value
 * followed by the single summary entry, using the io and main-thread schedulers it is given.
 * currentPageCommand reports the index, and nextPageCommand moves it forward. Run
 * initializeCommand first: while items is empty, nextPageCommand never advances and emits the
 * current index.
 */
package de.melledor.spo.hunting.tutorial.viewModels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.getIntValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.domain.extensions.createSingleWithSchedulers
import de.melledor.spo.hunting.tutorial.models.TutorialModel
import de.melledor.spo.hunting.tutorial.models.TutorialPageModel
import de.melledor.spo.hunting.tutorial.models.TutorialSummaryModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TutorialViewModel {

    val items = ObservableArrayList<TutorialModel>()
    val currentPage = ObservableInt()

    // region commands

    val initializeCommand = RxCommand<Unit, Unit> {
        it.createSingleWithSchedulers(Schedulers.io(), AndroidSchedulers.mainThread())
            .doOnSuccess { _ ->
                items.replaceAll(arrayListOf<TutorialModel>().apply {
                    addAll(TutorialPageModel.values())
                    add(TutorialSummaryModel.Summary)
                })
            }
    }

    val currentPageCommand = RxCommand<Unit, Int> {
        // The index is read when the command runs and emitted without scheduling.
        Single.just(currentPage.get())
    }

    // Advances to the next page and fails; emits the index only when already on the last page
    val nextPageCommand = RxCommand<Unit, Int> {
        currentPage.getIntValue().createSingleWithSchedulers(Schedulers.io(), AndroidSchedulers.mainThread())
            .flatMap {
                // Example: with three page values plus the summary, items.size is 4. Indexes 0 to
                // 2 advance the page, and at index 3 the command emits 3.
                if (it < items.size - 1) {
                    currentPage.set(currentPage.getIntValue() + 1)
                    // The error is a bare Throwable with no message, so subscribers must read it
                    // as "moved on" rather than as a real failure.
                    Single.error<Int>(Throwable())
                } else {
                    Single.just(it)
                }
            }
    }

    // endregion
}
