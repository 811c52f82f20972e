/*
 * Builds a HuntingGroundMessagesViewModel each time get() is called, acting as a Dagger Factory.
 * The constructor keeps six dependency providers. Two of them arrive as concrete factory classes
 * and are stored as Provider fields. get() resolves every provider once per call and hands the
 * results to the view model constructor, so every call returns a new view model.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.internal.Factory
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IMessageHubService
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundPermissionHelper
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundPermissionHelper_Factory
import de.melledor.spo.hunting.selteria.presentation.viewmodels.messages.HuntingGroundMessagesViewModel
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvidePreferHelperFactory
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService
import javax.inject.Provider

class HuntingGroundMessagesModule_ProvideViewModelFactory(
  @JvmField val module: HuntingGroundMessagesModule,
  @JvmField val messageHubService: Provider<IMessageHubService>,
  @JvmField val profileService: Provider<IMyProfileService>,
  @JvmField val selteRiaService: Provider<ISelteRiaService>,
  preferenceHelper: AppModule_ProvidePreferHelperFactory,
  permissionHelper: HuntingGroundPermissionHelper_Factory,
  @JvmField val commonNotificationHubService: Provider<ICommonNotificationHubService>
) : Factory<Any> {
  /**
   * The concrete AppModule_ProvidePreferHelperFactory is stored under the
   * Provider<PreferenceHelper> type. This compiles only because that factory class is a Provider
   * of PreferenceHelper.
   */
  @JvmField val preferenceHelper: Provider<PreferenceHelper> = preferenceHelper
  @JvmField val permissionHelper: Provider<HuntingGroundPermissionHelper> = permissionHelper

  /**
   * Declared to return Any, so callers receive an untyped object and must cast it to the view
   * model themselves.
   */
  override fun get(): Any {
    // Providers are queried in declaration order, the view model takes them in another order
    val messageHub = messageHubService.get()
    val profile = profileService.get()
    val selteRia = selteRiaService.get()
    val preference = preferenceHelper.get()
    val permission = permissionHelper.get()
    val commonNotificationHub = commonNotificationHubService.get()
    // The argument order is messageHub, selteRia, permission, profile, preference,
    // commonNotificationHub. When editing, match the view model's constructor parameters rather
    // than the order of the fetches above.
    return HuntingGroundMessagesViewModel(messageHub, selteRia, permission, profile, preference, commonNotificationHub)
  }
}
