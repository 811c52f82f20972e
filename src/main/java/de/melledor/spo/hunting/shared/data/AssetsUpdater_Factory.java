/*
 * Dagger factory that builds an AssetsUpdater in two phases on every get(). First, twelve
 * providers feed the constructor: API services, context, database, six firmware providers, the
 * preference helper and the connected-product service. Then AssetsUpdater_MembersInjector sets
 * five product preference stores on the finished object. Every provider is called again on each
 * get(), so each call returns a new updater; whether its dependencies are shared with other
 * objects is decided by the providers passed in, not here.
 */
package de.melledor.spo.hunting.shared.data;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IApiConnService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiDbSettingsService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.data.database.interfaces.IDatabase;
import de.melledor.spo.hunting.shared.data.database.providers.DelhiFirmwareProvider;
import de.melledor.spo.hunting.shared.data.database.providers.Dti4FirmwareProvider;
import de.melledor.spo.hunting.shared.data.database.providers.SentosaFirmwareProvider;
import de.melledor.spo.hunting.shared.data.database.providers.ShanghaiFirmwareProvider;
import de.melledor.spo.hunting.shared.data.database.providers.SingapurFirmwareProvider;
import de.melledor.spo.hunting.shared.data.database.providers.TokioFirmwareProvider;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;

import de.melledor.spo.hunting.data.preferences.DelhiSharedPreferences;
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences;
import de.melledor.spo.hunting.domain.preferences.SentosaPreferences;
import de.melledor.spo.hunting.domain.preferences.ShanghaiPreferences;
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences;
import javax.inject.Provider;

/**
 * Holds providers rather than resolved values, so creating this factory resolves nothing; a
 * failing binding only shows up when get() calls its provider.
 */
public final class AssetsUpdater_Factory implements Factory<AssetsUpdater> {
  public final Provider<IApiDbSettingsService> apiDbSettingsServiceProvider;

  public final Provider<IApiConnService> apiConnServiceProvider;

  public final Provider<Context> contextProvider;

  public final Provider<IDatabase> databaseProvider;

  /**
   * The six firmware providers are kept in the same order (Singapur, Dti4, Shanghai, Delhi,
   * Sentosa, Tokio) in which get() passes their values to the AssetsUpdater constructor.
   */
  public final Provider<SingapurFirmwareProvider> singapurFirmwareProviderProvider;

  public final Provider<Dti4FirmwareProvider> dti4FirmwareProviderProvider;

  public final Provider<ShanghaiFirmwareProvider> shanghaiFirmwareProviderProvider;

  public final Provider<DelhiFirmwareProvider> delhiFirmwareProviderProvider;

  public final Provider<SentosaFirmwareProvider> sentosaFirmwareProviderProvider;

  public final Provider<TokioFirmwareProvider> tokioFirmwareProviderProvider;

  public final Provider<PreferenceHelper> preferenceHelperProvider;

  public final Provider<IConnectedProductService> connectedProductsServiceProvider;

  /**
   * The five preference providers from here on are not constructor arguments; get() resolves them
   * only after construction and hands them to the members injector.
   */
  public final Provider<ShanghaiPreferences> shanghaiPreferencesProvider;

  public final Provider<SingapurPreferences> singapurPreferencesProvider;

  public final Provider<SentosaPreferences> sentosaPreferencesProvider;

  public final Provider<DelhiSharedPreferences> delhiPreferencesProvider;

  public final Provider<ITokioPreferences> tokioPreferencesProvider;

  /**
   * Each argument is stored as given with no null check, so a null provider surfaces as a
   * NullPointerException inside get(), not here.
   */
  public AssetsUpdater_Factory(
      Provider<IApiDbSettingsService> apiDbSettingsServiceProvider,
      Provider<IApiConnService> apiConnServiceProvider,
      Provider<Context> contextProvider,
      Provider<IDatabase> databaseProvider,
      Provider<SingapurFirmwareProvider> singapurFirmwareProviderProvider,
      Provider<Dti4FirmwareProvider> dti4FirmwareProviderProvider,
      Provider<ShanghaiFirmwareProvider> shanghaiFirmwareProviderProvider,
      Provider<DelhiFirmwareProvider> delhiFirmwareProviderProvider,
      Provider<SentosaFirmwareProvider> sentosaFirmwareProviderProvider,
      Provider<TokioFirmwareProvider> tokioFirmwareProviderProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<IConnectedProductService> connectedProductsServiceProvider,
      Provider<ShanghaiPreferences> shanghaiPreferencesProvider,
      Provider<SingapurPreferences> singapurPreferencesProvider,
      Provider<SentosaPreferences> sentosaPreferencesProvider,
      Provider<DelhiSharedPreferences> delhiPreferencesProvider,
      Provider<ITokioPreferences> tokioPreferencesProvider) {
    this.apiDbSettingsServiceProvider = apiDbSettingsServiceProvider;
    this.apiConnServiceProvider = apiConnServiceProvider;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.singapurFirmwareProviderProvider = singapurFirmwareProviderProvider;
    this.dti4FirmwareProviderProvider = dti4FirmwareProviderProvider;
    this.shanghaiFirmwareProviderProvider = shanghaiFirmwareProviderProvider;
    this.delhiFirmwareProviderProvider = delhiFirmwareProviderProvider;
    this.sentosaFirmwareProviderProvider = sentosaFirmwareProviderProvider;
    this.tokioFirmwareProviderProvider = tokioFirmwareProviderProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.connectedProductsServiceProvider = connectedProductsServiceProvider;
    this.shanghaiPreferencesProvider = shanghaiPreferencesProvider;
    this.singapurPreferencesProvider = singapurPreferencesProvider;
    this.sentosaPreferencesProvider = sentosaPreferencesProvider;
    this.delhiPreferencesProvider = delhiPreferencesProvider;
    this.tokioPreferencesProvider = tokioPreferencesProvider;
  }

  @Override
  public AssetsUpdater get() {
    // Java evaluates these arguments left to right, so the providers are called in parameter
    // order. A provider that throws stops construction before any later provider is called and
    // before any preference store is resolved.
    AssetsUpdater instance = new AssetsUpdater(
        apiDbSettingsServiceProvider.get(),
        apiConnServiceProvider.get(),
        contextProvider.get(),
        databaseProvider.get(),
        singapurFirmwareProviderProvider.get(),
        dti4FirmwareProviderProvider.get(),
        shanghaiFirmwareProviderProvider.get(),
        delhiFirmwareProviderProvider.get(),
        sentosaFirmwareProviderProvider.get(),
        tokioFirmwareProviderProvider.get(),
        preferenceHelperProvider.get(),
        connectedProductsServiceProvider.get());
    // Injection happens only after the constructor has returned, so the constructor itself cannot
    // see the preference stores. Each store is resolved just before its own injection, so a
    // failure partway leaves the earlier stores set on an instance that is never returned.
    AssetsUpdater_MembersInjector.injectShanghaiPreferences(instance, shanghaiPreferencesProvider.get());
    AssetsUpdater_MembersInjector.injectSingapurPreferences(instance, singapurPreferencesProvider.get());
    AssetsUpdater_MembersInjector.injectSentosaPreferences(instance, sentosaPreferencesProvider.get());
    AssetsUpdater_MembersInjector.injectDelhiPreferences(instance, delhiPreferencesProvider.get());
    AssetsUpdater_MembersInjector.injectTokioPreferences(instance, tokioPreferencesProvider.get());
    // Reached only after all five injections have run, so callers receive the updater with every
    // preference store already injected.
    return instance;
  }
}
