/*
 * Does the synchronous work behind Single.create for the news view models, chosen by caseIndex,
 * and emits Unit when it succeeds. The work runs anew on each subscription, on the subscribing
 * thread. Each branch casts the model, so a model of the wrong type fails with ClassCastException.
 */
package de.melledor.spo.hunting.news.viewmodels

import de.melledor.spo.hunting.news.models.consts.NewsFiltersFriends
import de.melledor.spo.hunting.news.models.consts.NewsFiltersMain
import de.melledor.spo.hunting.news.models.consts.NewsFiltersSharedEntries
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class ViewModelSingleSubscriber(val model: BaseViewModel, val caseIndex: Int) : SingleOnSubscribe<Any?> {
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        when(caseIndex){
            0 ->{
                (model as NewsFiltersViewModel).let {
                    // Nothing is cleared first, so a repeated subscription appends every enum
                    // value again unless these collections drop duplicates.
                    it.mainFilters.addAll(NewsFiltersMain.values())
                    it.sharedEntryFilters.addAll(NewsFiltersSharedEntries.values())
                    it.friendFilters.addAll(NewsFiltersFriends.values())

                    emitter.onSuccess(Unit)
                }
            }
            1 ->{
                (model as NewsFiltersViewModel).let {
                    try {
                        // toSet drops duplicate selections before saving; a thrown exception is
                        // reported through onError instead of escaping.
                        it.filtersProvider.saveFilters(it.selectedFilters.toSet())
                        emitter.onSuccess(Unit)
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                }
            }
            else ->{
                (model as NewsTableViewModel).let {
                    // The view model's own feed is passed back in, so the cells are rebuilt from
                    // its current state.
                    it.updateFeedCells(it.feed)
                    emitter.onSuccess(Unit)
                }
            }
        }
    }
}
