/*
 * Fills the five preference fields of an AssetsUpdater that already exists, for values that are
 * not passed through its constructor. The injector keeps one provider per field. injectMembers
 * asks each provider for a value and hands it to a static setter, which writes the field directly.
 * Because the setters assign the fields by name, the AssetsUpdater fields must stay visible to
 * this package and keep these names and types.
 */
package de.melledor.spo.hunting.shared.data;

import dagger.MembersInjector;

import de.melledor.spo.hunting.data.preferences.DelhiSharedPreferences;
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences;
import de.melledor.spo.hunting.domain.preferences.SentosaPreferences;
import de.melledor.spo.hunting.domain.preferences.ShanghaiPreferences;
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences;

import javax.inject.Provider;

/**
 * The providers are the only state, so one injector can serve many AssetsUpdater instances; each
 * injectMembers call asks every provider again.
 */
public final class AssetsUpdater_MembersInjector implements MembersInjector<AssetsUpdater> {
    private final Provider<ShanghaiPreferences> shanghaiPreferencesProvider;

    private final Provider<SingapurPreferences> singapurPreferencesProvider;

    private final Provider<SentosaPreferences> sentosaPreferencesProvider;

    private final Provider<DelhiSharedPreferences> delhiPreferencesProvider;

    private final Provider<ITokioPreferences> tokioPreferencesProvider;

    public AssetsUpdater_MembersInjector(
            Provider<ShanghaiPreferences> shanghaiPreferencesProvider,
            Provider<SingapurPreferences> singapurPreferencesProvider,
            Provider<SentosaPreferences> sentosaPreferencesProvider,
            Provider<DelhiSharedPreferences> delhiPreferencesProvider,
            Provider<ITokioPreferences> tokioPreferencesProvider) {
        this.shanghaiPreferencesProvider = shanghaiPreferencesProvider;
        this.singapurPreferencesProvider = singapurPreferencesProvider;
        this.sentosaPreferencesProvider = sentosaPreferencesProvider;
        this.delhiPreferencesProvider = delhiPreferencesProvider;
        this.tokioPreferencesProvider = tokioPreferencesProvider;
    }

    /**
     * Only forwards to the constructor. The arguments come in field order: shanghai, singapur,
     * sentosa, delhi, tokio.
     */
    public static MembersInjector<AssetsUpdater> create(
            Provider<ShanghaiPreferences> shanghaiPreferencesProvider,
            Provider<SingapurPreferences> singapurPreferencesProvider,
            Provider<SentosaPreferences> sentosaPreferencesProvider,
            Provider<DelhiSharedPreferences> delhiPreferencesProvider,
            Provider<ITokioPreferences> tokioPreferencesProvider) {
        return new AssetsUpdater_MembersInjector(
                shanghaiPreferencesProvider,
                singapurPreferencesProvider,
                sentosaPreferencesProvider,
                delhiPreferencesProvider,
                tokioPreferencesProvider);
    }

    /**
     * Assigns the fields in a fixed order. Each provider's get runs just before its own field is
     * written, so a provider that throws leaves the earlier fields set and the later ones
     * untouched.
     */
    @Override
    public void injectMembers(AssetsUpdater instance) {
        injectShanghaiPreferences(instance, shanghaiPreferencesProvider.get());
        injectSingapurPreferences(instance, singapurPreferencesProvider.get());
        injectSentosaPreferences(instance, sentosaPreferencesProvider.get());
        injectDelhiPreferences(instance, delhiPreferencesProvider.get());
        injectTokioPreferences(instance, tokioPreferencesProvider.get());
    }

    /**
     * Each static setter writes exactly one field and does no null check, so a null value is
     * stored as is. A setter can be called on its own to set one field without touching the other
     * four.
     */
    public static void injectShanghaiPreferences(AssetsUpdater instance,
            ShanghaiPreferences shanghaiPreferences) {
        instance.shanghaiPreferences = shanghaiPreferences;
    }

    public static void injectSingapurPreferences(AssetsUpdater instance,
            SingapurPreferences singapurPreferences) {
        instance.singapurPreferences = singapurPreferences;
    }

    public static void injectSentosaPreferences(AssetsUpdater instance,
            SentosaPreferences sentosaPreferences) {
        instance.sentosaPreferences = sentosaPreferences;
    }

    public static void injectDelhiPreferences(AssetsUpdater instance,
            DelhiSharedPreferences delhiPreferences) {
        instance.delhiPreferences = delhiPreferences;
    }

    public static void injectTokioPreferences(AssetsUpdater instance,
            ITokioPreferences tokioPreferences) {
        instance.tokioPreferences = tokioPreferences;
    }
}
