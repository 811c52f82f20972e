/*
 * Returns the RxJava work for one news table action, chosen by caseIndex. Case 0 loads the table,
 * case 1 rebuilds the feed cells and case 2 tracks that a news item was opened. Any other case
 * handles a like on a feed card. Results are typed Any?, so callers cast them.
 */
package de.melledor.spo.hunting.news.viewmodels

import android.accounts.NetworkErrorException

import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.models.NewsModel
import de.melledor.spo.hunting.news.models.NewsTrackingModel
import de.melledor.spo.hunting.news.models.consts.FeedCardType
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.BallisticEvent
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.DiaryEvent
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.MyProductsEvent

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

class NewsTableActions(val viewModel: NewsTableViewModel, val caseIndex: Int) : Function<Any?, Any?> {
    override fun apply(input: Any): Any? {
        when(caseIndex){
            0-> {
                // observeOn makes downstream subscribers receive the load result on the Android
                // main thread.
                return viewModel.load()
                        .observeOn(AndroidSchedulers.mainThread())

            }
            1-> {

                // Case 2 of ViewModelSingleSubscriber calls updateFeedCells with the view model's
                // current feed and emits Unit, once per subscription.
                return Single.create(ViewModelSingleSubscriber(viewModel, 2))
            }
            2-> {

                // The input must be a NewsModel, or the cast throws; only its id is sent to be
                // tracked.
                val trackingModel = NewsTrackingModel((input as NewsModel).id)
                return viewModel.newsService.trackNews(trackingModel)
                        .doOnSuccess(Function1Consumer(3, NewsTableTrackNewsUrlOpen(viewModel)))

            }
            else -> {
                val item = input as NewsFeedModel
                // A null type yields a null ordinal, so it matches no branch; card types not
                // listed also send no analytics event.
                when (item.type?.ordinal) {
                    FeedCardType.BallisticProfile.ordinal -> viewModel.analyticsProvider.trackEventWithParams(BallisticEvent.Like)
                    FeedCardType.DiaryEntry.ordinal -> viewModel.analyticsProvider.trackEvent(DiaryEvent.Like)
                    FeedCardType.UserProduct.ordinal -> viewModel.analyticsProvider.trackEvent(MyProductsEvent.Like)
                }
                // This check runs after the analytics call, so a like is tracked even when offline
                // before the exception is thrown.
                if (!viewModel.networkHelper.isConnected())
                    throw NetworkErrorException()
                // An item not liked yet (isLiked null or false) is liked; a liked one is unliked.
                return if (item.isLiked != true) {
                    viewModel.newsService.likeNews(item)
                } else {
                    viewModel.newsService.markNewsRead(item)
                }
            }
        }
    }
}
