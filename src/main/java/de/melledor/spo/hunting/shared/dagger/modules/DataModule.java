package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.Provides;

import de.melledor.spo.hunting.connectivity.providers.ConnectionSharedPrefsProvider;
import de.melledor.spo.hunting.connectivity.providers.IConnectionSharedPrefsProvider;

/**
 * Base data module is used to provide globally used implementations related to data providing/modifying.
 */
@dagger.Module
public class DataModule {
    @Provides
    public IConnectionSharedPrefsProvider providesDateSharedPrefs(Context context) {
        return new ConnectionSharedPrefsProvider(context);
    }
}
