/*
 * Creates WhatsNewViewModel instances for dependency injection. Each get() builds a new view model
 * from the AppVersionHelper that the provider returns at that moment.
 */
package de.melledor.spo.hunting.whatsnew.viewModels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.helpers.AppVersionHelper;

import javax.inject.Provider;

public final class WhatsNewViewModel_Factory implements Factory<WhatsNewViewModel> {
  public final Provider<AppVersionHelper> appVersionHelperProvider;

  public WhatsNewViewModel_Factory(Provider<AppVersionHelper> appVersionHelperProvider) {
    this.appVersionHelperProvider = appVersionHelperProvider;
  }

  @Override
  public WhatsNewViewModel get() {
    return new WhatsNewViewModel(appVersionHelperProvider.get());
  }
}
