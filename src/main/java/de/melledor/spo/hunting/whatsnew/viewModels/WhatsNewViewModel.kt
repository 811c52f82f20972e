/*
 * Holds the what's-new entries and the current page index, and drives them through three commands.
 * initializeCommand fills models for the running app version and appends a summary entry, or runs
 * finishCommand at once when that version has nothing to show. nextPageCommand advances
 * currentPage and emits a value only once the last entry is reached, while finishCommand emits
 * whatever index is current. The initialize and nextPage work is built with
 * createSingleWithSchedulers using the io and main-thread schedulers.
 */
package de.melledor.spo.hunting.whatsnew.viewModels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.getIntValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.domain.extensions.createSingleWithSchedulers
import de.melledor.spo.hunting.shared.helpers.AppVersionHelper
import de.melledor.spo.hunting.whatsnew.models.WhatsNewModel
import de.melledor.spo.hunting.whatsnew.models.WhatsNewSummaryModel
import de.melledor.spo.hunting.whatsnew.models.WhatsNewUtil

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class WhatsNewViewModel @Inject constructor(
    private val appVersionHelper: AppVersionHelper
) {

    // properties
    val models = ObservableArrayList<WhatsNewModel>()
    val currentPage = ObservableInt()
    val initializeCommand = RxCommand<Unit, Unit>(::initialize)
    val finishCommand = RxCommand<Unit, Int>(::finish)
    val nextPageCommand = RxCommand<Unit, Int>(::nextPage)

    // methods
    private fun nextPage(param: Unit): Single<Int> {
        return currentPage.getIntValue()
            .createSingleWithSchedulers(Schedulers.io(), AndroidSchedulers.mainThread())
            .flatMap {
                // With five entries (intro, three pages, summary), page 3 moves to 4 and errors,
                // while page 4 is passed on as the result, so callers get a value only on the
                // final page.
                if (it < models.size - 1) {
                    currentPage.setIntValue(currentPage.getIntValue() + 1)

                    // not on the last page yet: advance and end without a result
                    Single.error<Int>(Throwable())
                } else {
                    Single.just(it)
                }
            }
    }

    private fun finish(param: Unit): Single<Int> {
        // Emits the current index without advancing or checking it.
        return Single.just(currentPage.get())
    }

    private fun initialize(param: Unit): Single<Unit> {
        return param
            .createSingleWithSchedulers(Schedulers.io(), AndroidSchedulers.mainThread())
            .doOnSuccess {
                val versionName = AppVersionHelper.parseVersionName()
                val whatsNewModels = WhatsNewUtil.getModelsForVersion(versionName)

                // A null list and an empty list for this version both take the finish branch.
                if (whatsNewModels?.any() == true) {
                    val modelList = ArrayList<WhatsNewModel>()

                    modelList.addAll(whatsNewModels)
                    // The summary always closes the list, after the version's own entries.
                    modelList.add(WhatsNewSummaryModel.Summary)

                    models.replaceAll(modelList)
                } else {
                    finishCommand.execute(Unit)
                }
            }
    }
}
