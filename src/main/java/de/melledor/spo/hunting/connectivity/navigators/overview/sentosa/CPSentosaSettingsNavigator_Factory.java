/*
 * Creates CPSentosaSettingsNavigator objects for Dagger from two providers: one for the Sentosa
 * root navigator interface and one for the settings fragment. Both are resolved again on every
 * get(), so each navigator receives whichever instances those providers hand out at that moment.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.data.CPSentosaSettingsFragment;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPSentosaSettingsNavigator_Factory implements Factory {
  public final Provider<ICPOverviewSentosaRootNavigator> rootNavigatorProvider;

  public final Provider<CPSentosaSettingsFragment> settingsFragmentProvider;

  public CPSentosaSettingsNavigator_Factory(
      Provider<ICPOverviewSentosaRootNavigator> rootNavigatorProvider,
      Provider<CPSentosaSettingsFragment> settingsFragmentProvider) {
    this.rootNavigatorProvider = rootNavigatorProvider;
    this.settingsFragmentProvider = settingsFragmentProvider;
  }

  @Override
  public final Object get() {
    // The argument order must match the navigator constructor: root navigator first, then the
    // settings fragment.
    return new CPSentosaSettingsNavigator(
        rootNavigatorProvider.get(),
        settingsFragmentProvider.get());
  }
}
