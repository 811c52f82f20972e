/*
 * Dagger factory for RegisterReminderHelper. It holds one Provider for each constructor argument,
 * and on each get it asks every provider for an instance and builds a new helper from them.
 */
package de.melledor.spo.hunting.shared.helpers;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductsService;
import de.melledor.spo.hunting.shared.services.interfaces.IUserService;

import javax.inject.Provider;

public final class RegisterReminderHelper_Factory implements Factory<RegisterReminderHelper> {
  public final Provider<IBallisticService> ballisticServiceProvider;

  public final Provider<IDiaryService> diaryServiceProvider;

  public final Provider<IMyProductsService> productsServiceProvider;

  public final Provider<IUserService> userServiceProvider;

  public final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * The providers are only stored, not called, so no service is resolved until get runs.
   */
  public RegisterReminderHelper_Factory(
      Provider<IBallisticService> ballisticServiceProvider,
      Provider<IDiaryService> diaryServiceProvider,
      Provider<IMyProductsService> productsServiceProvider,
      Provider<IUserService> userServiceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.ballisticServiceProvider = ballisticServiceProvider;
    this.diaryServiceProvider = diaryServiceProvider;
    this.productsServiceProvider = productsServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public RegisterReminderHelper get() {
    // A new helper is built on every call. Whether the five services are shared between helpers
    // depends on how their providers are scoped, not on this factory.
    return new RegisterReminderHelper(
        ballisticServiceProvider.get(),
        diaryServiceProvider.get(),
        productsServiceProvider.get(),
        userServiceProvider.get(),
        preferenceHelperProvider.get());
  }
}
