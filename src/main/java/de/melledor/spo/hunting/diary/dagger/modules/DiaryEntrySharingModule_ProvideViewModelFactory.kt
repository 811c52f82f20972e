/*
 * Produces a new DiaryEntrySharingViewModel on each get() from four dependencies: the user friends
 * service, network helper, cached diary service and analytics. Three of them arrive as concrete
 * generated factories and are stored as Provider fields of the type they yield, so get() works
 * only through the Provider interface.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.diary.viewmodels.tabs.entry.DiaryEntrySharingViewModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.profile.tabs.friends.services.IUserFriendsService
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvideNetworkHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedDiaryFactory
import de.melledor.spo.hunting.shared.helpers.NetworkHelper

import javax.inject.Provider

public class DiaryEntrySharingModule_ProvideViewModelFactory(
    val module: DiaryEntrySharingModule,
    userFriendsServiceProvider: Provider<IUserFriendsService>,
    networkHelperProvider: AppModule_ProvideNetworkHelperFactory,
    diaryServiceProvider: DataModule_ProvidesCachedDiaryFactory,
    analyticsProvider: AnalyticsModule_ProvideAnalyticsFactory
) : Factory<DiaryEntrySharingViewModel> {
  val userFriendsServiceProvider: Provider<IUserFriendsService> = userFriendsServiceProvider

  val networkHelperProvider: Provider<NetworkHelper> = networkHelperProvider

  val diaryServiceProvider: Provider<IDiaryService> = diaryServiceProvider

  val analyticsProvider: Provider<IAnalyticsProvider> = analyticsProvider

  /**
   * Each provider is queried exactly once per call, in the same order the values are passed to the
   * constructor. A new view model therefore reuses nothing from an earlier call unless a provider
   * itself returns shared instances.
   */
  override fun get(): DiaryEntrySharingViewModel {
    val userFriendsService: IUserFriendsService = userFriendsServiceProvider.get()
    val networkHelper: NetworkHelper = networkHelperProvider.get()
    val diaryService: IDiaryService = diaryServiceProvider.get()
    val analytics: IAnalyticsProvider = this.analyticsProvider.get()
    return DiaryEntrySharingViewModel(userFriendsService, networkHelper, diaryService, analytics)
  }
}
