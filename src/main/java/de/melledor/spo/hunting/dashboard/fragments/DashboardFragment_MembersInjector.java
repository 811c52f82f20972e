/*
 * Fills the five dependency fields of a DashboardFragment from providers. injectMembers asks each
 * provider for a value and hands it to a static setter that assigns the matching field directly,
 * so those fields must be non-private and visible from this package. Providers are consulted on
 * every injectMembers call. Injecting the same fragment twice can therefore assign different
 * objects, depending on how each provider is bound.
 */
package de.melledor.spo.hunting.dashboard.fragments;

import dagger.MembersInjector;

import de.melledor.spo.hunting.data.preferences.DelhiSharedPreferences;
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences;
import de.melledor.spo.hunting.domain.preferences.ShanghaiPreferences;
import de.melledor.spo.hunting.shared.helpers.NetworkHelper;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector
        implements MembersInjector<DashboardFragment> {
  /**
   * Typed ShanghaiPreferences, while the field and setter are named shanghaiSharedPreferences. The
   * setter writes the fragment field of that name.
   */
  private final Provider<ShanghaiPreferences> shanghaiSharedPreferencesProvider;

  private final Provider<DelhiSharedPreferences> delhiSharedPreferencesProvider;

  /**
   * Typed by the ITokioPreferences interface, unlike the Shanghai and Delhi fields, which use
   * concrete types.
   */
  private final Provider<ITokioPreferences> tokioPreferencesProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public DashboardFragment_MembersInjector(
      Provider<ShanghaiPreferences> shanghaiSharedPreferencesProvider,
      Provider<DelhiSharedPreferences> delhiSharedPreferencesProvider,
      Provider<ITokioPreferences> tokioPreferencesProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.shanghaiSharedPreferencesProvider = shanghaiSharedPreferencesProvider;
    this.delhiSharedPreferencesProvider = delhiSharedPreferencesProvider;
    this.tokioPreferencesProvider = tokioPreferencesProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  /**
   * Static factory with the same effect as the constructor and the same parameter order. Changing
   * that order needs the same change in both places.
   */
  public static MembersInjector<DashboardFragment> create(
      Provider<ShanghaiPreferences> shanghaiSharedPreferencesProvider,
      Provider<DelhiSharedPreferences> delhiSharedPreferencesProvider,
      Provider<ITokioPreferences> tokioPreferencesProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new DashboardFragment_MembersInjector(
        shanghaiSharedPreferencesProvider,
        delhiSharedPreferencesProvider,
        tokioPreferencesProvider,
        preferenceHelperProvider,
        networkHelperProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // Assignments run in this fixed order. If a provider throws, the fields after it keep their
    // previous values, so the fragment can end up partly injected.
    injectShanghaiSharedPreferences(instance, shanghaiSharedPreferencesProvider.get());
    injectDelhiSharedPreferences(instance, delhiSharedPreferencesProvider.get());
    injectTokioPreferences(instance, tokioPreferencesProvider.get());
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
    injectNetworkHelper(instance, networkHelperProvider.get());
  }

  /**
   * Setters are static, so a caller that already holds a value can set one field without creating
   * this injector.
   */
  public static void injectShanghaiSharedPreferences(DashboardFragment instance,
      ShanghaiPreferences shanghaiSharedPreferences) {
    instance.shanghaiSharedPreferences = shanghaiSharedPreferences;
  }

  public static void injectDelhiSharedPreferences(DashboardFragment instance,
      DelhiSharedPreferences delhiSharedPreferences) {
    instance.delhiSharedPreferences = delhiSharedPreferences;
  }

  public static void injectTokioPreferences(DashboardFragment instance,
      ITokioPreferences tokioPreferences) {
    instance.tokioPreferences = tokioPreferences;
  }

  public static void injectPreferenceHelper(DashboardFragment instance,
      PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  /**
   * Assigns the NetworkHelper as given; no null check is made here.
   */
  public static void injectNetworkHelper(DashboardFragment instance, NetworkHelper networkHelper) {
    instance.networkHelper = networkHelper;
  }
}
