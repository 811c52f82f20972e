/*
 * Dagger module that holds the application Context and has four @Provides methods, each building a
 * helper from the arguments the graph passes in. Every call constructs a new object. Factories
 * such as AppModule_ProvideAppVersionHelperFactory call these methods through a static helper that
 * rejects a null result.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.Provides;

import de.melledor.spo.hunting.GlobalApplication;
import de.melledor.spo.hunting.shared.common.AndroidStringProvider;
import de.melledor.spo.hunting.shared.deeplinks.utils.DeepLinkParser;
import de.melledor.spo.hunting.shared.deeplinks.utils.IDeepLinkParser;
import de.melledor.spo.hunting.shared.helpers.AppVersionHelper;
import de.melledor.spo.hunting.shared.helpers.NotificationHelper;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

/**
 * Base application module is used to provide global application implementations.
 */
@dagger.Module
public class AppModule {
    /**
     * Set once in the constructor and read by AppModule_AppContextFactory, which throws
     * NullPointerException if it is null. Every context request therefore fails when the module
     * was built with a null application.
     */
    public final Context context;

    public AppModule(GlobalApplication application) {
        context = application;
    }

    @Provides
    public AppVersionHelper provideAppVersionHelper(PreferenceHelper preferenceHelper) {
        return new AppVersionHelper(preferenceHelper);
    }

    @Provides
    public IDeepLinkParser provideDeepLinkParser() {
        return new DeepLinkParser();
    }

    /**
     * The Context comes in as an argument from the graph instead of being read from the context
     * field.
     */
    @Provides
    public NotificationHelper provideNotificationHelper(Context context) {
        return new NotificationHelper(context);
    }

    /**
     * Both arguments are forwarded unchanged, and a new AndroidStringProvider is built on every
     * call.
     */
    @Provides
    public AndroidStringProvider provideStringProvider(
            Context context,
            GlobalSettings globalSettings) {
        return new AndroidStringProvider(context, globalSettings);
    }
}
