/*
 * Runs one of three command bodies for a NewsCommentsViewModel, picked by kind when RxJava calls
 * apply. Kind 0 casts the input to a NewsFeedModel and hands it to loadCommentsInitial. Kind 1
 * maps the cached profile through MyProfileSuccess, recovers errors with MyProfileFailure and
 * emits Unit. Any other kind tracks analytics, checks connectivity and validates the comment text,
 * then posts it.
 */
package de.melledor.spo.hunting.news.viewmodels

import android.accounts.NetworkErrorException
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.news.models.NewsCommentModelSimple
import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.models.consts.FeedCardType
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.BallisticEvent
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.DiaryEvent
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.MyProductsEvent
import de.melledor.spo.hunting.shared.common.exceptions.ValidationException
import io.reactivex.functions.Function
import java.util.EnumSet

/** command bodies of [NewsCommentsViewModel], selected by [kind] */
class NewsCommentsTask(private val viewModel: NewsCommentsViewModel, private val kind: Int) : Function<Any?, Any> {

    /**
     * Returns whatever the chosen branch yields, while a failed check in the posting branch
     * throws, so the error reaches the Rx chain that called apply.
     */
    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                val feedModel = t as NewsFeedModel
                viewModel.loadCommentsInitial(feedModel)
            }
            1 -> {
                viewModel.profileService
                    .getCachedProfile()
                    .map(MyProfileSuccess(viewModel))
                    .onErrorReturn(MyProfileFailure(viewModel))
                    .map { Unit }
            }
            else -> {
                // Only diary entries, ballistic profiles and user products are tracked, and any
                // other type or a null feedModel skips tracking but still goes on to post.
                when (viewModel.feedModel?.type) {
                    FeedCardType.DiaryEntry -> viewModel.analyticsProvider.trackEvent(DiaryEvent.Comment)
                    FeedCardType.BallisticProfile -> viewModel.analyticsProvider.trackEventWithParams(BallisticEvent.Comment)
                    FeedCardType.UserProduct -> viewModel.analyticsProvider.trackEvent(MyProductsEvent.Comment)
                    else -> {}
                }

                // Connectivity is checked after tracking, so an offline attempt is still counted.
                if (!viewModel.networkHelper.isConnected()) {
                    throw NetworkErrorException()
                }

                val comment = viewModel
                    .commentText
                    .getFieldValue() ?: throw ValidationException(
                    EnumSet.of(NewsCommentsViewModel.ValidationInfo.EmptyComment)
                )

                // A null field and text made only of whitespace fail with the same EmptyComment
                // validation, for example "   " is rejected.
                if (comment.isBlank()) {
                    throw ValidationException(
                        EnumSet.of(NewsCommentsViewModel.ValidationInfo.EmptyComment)
                    )
                }

                val simpleComment = NewsCommentModelSimple(comment)

                // The comment is sent untrimmed, and the value returned by postComment is what
                // apply returns.
                viewModel
                    .newsService
                    .postComment(simpleComment, viewModel.feedModel)
            }
        }
    }
}
