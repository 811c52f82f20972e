/*
 * Builds the Single for one step of the news filters view model, chosen by caseIndex, and ignores
 * its input. Case 0 fills the filter lists and then chains the friends and filters load steps. Any
 * other case saves the selected filters.
 */
package de.melledor.spo.hunting.news.viewmodels

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class NewsFiltersLoader(val model: NewsFiltersViewModel, val caseIndex: Int) : Function<Any?, Any?> {
    override fun apply(input: Any): Any? {
        when(caseIndex){
            0-> {
                // Fills the filter lists, then runs the two load steps
                return model.let {
                    // Single.create defers the work until subscription, so nothing is filled or
                    // loaded when apply returns.
                    Single.create(ViewModelSingleSubscriber(model, 0))
                            .flatMap(Function1Mapper(3, NewsFiltersLoadFriends(model)) as Function<Any?, SingleSource<Any?>>)
                            .map(Function1Mapper(4, NewsFiltersLoadFilters(model)))
                }

            }
            else -> {
                // Hands the selected filters to the filters provider
                return model.let {
                    Single.create(ViewModelSingleSubscriber(model, 1))
                }
            }
        }
    }
}
