/*
 * Runs the comment thread of one feed entry. Construction builds three RxCommands around
 * NewsCommentsTask with indexes 0, 1 and 2, registers them in disposables and runs the index-1
 * command at once. Results of the send command are merged into the comments list, and a
 * list-change subscription keeps commentCount equal to the list size. loadCommentsInitial replaces
 * the list with the comments carried by the entry.
 */
package de.melledor.spo.hunting.news.viewmodels

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.news.models.NewsCommentModel
import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.models.consts.FeedCardType
import de.melledor.spo.hunting.news.viewmodels.diff.DiffNewsCommentViewModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileMapper
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.dagger.interfaces.INewsService
import de.melledor.spo.hunting.shared.extensions.subscribeToListChanges
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import de.melledor.spo.hunting.shared.models.UserInfoModel
import de.melledor.spo.hunting.shared.models.sharing.ISharingEntryModel
import de.melledor.spo.hunting.shared.tools.DiffObservableList
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class NewsCommentsViewModel(
    val profileService: IMyProfileService,
    val profileMapper: MyProfileMapper,
    val networkHelper: NetworkHelper,
    val newsService: INewsService,
    val analyticsProvider: IAnalyticsProvider,
) : BaseViewModel() {

    companion object {
        const val INITIAL_COUNT = 0
    }

    /**
     * Becomes true after the first successful send; nothing shown resets it.
     */
    var commentsAdded = false

    /**
     * Stays null until loadCommentsInitial is called.
     */
    var feedModel: NewsFeedModel? = null

    /**
     * Built around task index 0; this property is not the command executed during init.
     */
    val loadCommand: RxCommand<NewsFeedModel?, Unit> =
        RxCommand<NewsFeedModel?, Unit>(NewsCommentsTask(this, 0)).also { disposables.add(it) }

    val userInfo = ObservableField<UserInfoModel>()
    val commentText = ObservableField<String>()

    val commentCount = ObservableInt()
    /**
     * Diffs item changes through DiffNewsCommentViewModel, so each setItems call updates only the
     * changed rows.
     */
    val comments = DiffObservableList(DiffNewsCommentViewModel())

    val sendCommentCommand: RxCommand<Unit, NewsCommentModel>

    enum class ValidationInfo {
        EmptyComment,
    }

    init {
        // This local shadows the loadCommand property, so the execute call below runs this index-1
        // command.
        val loadCommand = RxCommand<Unit, Unit>(NewsCommentsTask(this, 1))
        disposables.add(loadCommand)
        sendCommentCommand = RxCommand<Unit, NewsCommentModel>(NewsCommentsTask(this, 2))
        disposables.add(sendCommentCommand)

        loadCommand.execute(Unit)

        // Fires on every list change, so sends and reloads both update the counter.
        comments.subscribeToListChanges { commentCount.setIntValue(it.size) }

        // Each sent comment is appended and the whole list is re-sorted. For example, comments
        // created at 10 and 30 plus a new one at 20 give the order 10, 20, 30.
        sendCommentCommand.results.subscribe {
            val itemModels = comments.toMutableList()

            itemModels.add(it)

            // keep the comments ordered by creation time
            val sorted = itemModels.sortedBy { model -> model.created }

            comments.setItems(sorted)

            // Clears the input field only after the send has returned a result.
            commentText.set(null)

            commentsAdded = true
        }.addToDisposeBag(disposables)
    }

    /**
     * Keeps the entry that new comments go to and shows the comments its shared diary entry,
     * ballistic profile or product carries, ordered by creation time like the ones sent later.
     */
    fun loadCommentsInitial(feedModel: NewsFeedModel) {
        this.feedModel = feedModel

        // News cards and any other types map to null, which gives an empty list.
        val entry: ISharingEntryModel? = when (feedModel.type) {
            FeedCardType.DiaryEntry -> feedModel.diaryEntry
            FeedCardType.BallisticProfile -> feedModel.ballisticProfile
            FeedCardType.UserProduct -> feedModel.myProduct
            else -> null
        }

        // Works whether the entry or its comments are null, giving an empty list in both cases.
        comments.setItems(entry?.comments.orEmpty().sortedBy { it.created })
    }
}
