/*
 * Sharing view model for a diary entry built on SharingBaseViewModel. It reports the diary share
 * event for analytics and starts from the members already on the entry. It saves the entry's media
 * with the friends the user has ticked.
 */
package de.melledor.spo.hunting.diary.viewmodels.tabs.entry

import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.domain.models.analytics.IAppEvent
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.profile.tabs.friends.services.IUserFriendsService
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.DiaryEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import de.melledor.spo.hunting.shared.viewmodels.SharingBaseViewModel
import io.reactivex.Single
import kotlin.Unit

class DiaryEntrySharingViewModel(userFriendsService: IUserFriendsService,
                                 networkHelper: NetworkHelper,
                                 private val diaryService: IDiaryService,
                                 analyticsProvider: IAnalyticsProvider) :
        SharingBaseViewModel<IDiaryEntryModel>(userFriendsService, networkHelper, analyticsProvider) {

  private val shareEvent = DiaryEvent.Share

  override fun getAnalyticsEvent(): IAppEvent = shareEvent

  /**
   * This only wraps the entry's existing members in a Single and makes no service call.
   */
  override fun initEntry(param: Unit) = Single.just(entry.members)

  public override fun loadEntry(param: Unit): Single<IDiaryEntryModel> {
    // Only friends whose selected flag reads true are kept. Their user objects are copied into a
    // new ArrayList for saveEntryMedia. The result is then widened to IDiaryEntryModel.
    val users = friends.filter {
      it.selected.getBooleanValue()
    }.map {
      it.user
    }
    return diaryService.saveEntryMedia(entry, ArrayList(users)).map<IDiaryEntryModel> { it }
  }

}
