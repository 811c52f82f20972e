package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import de.melledor.spo.hunting.GlobalApplication;

/**
 * Base application module is used to provide global application implementations.
 */
@dagger.Module
public class AppModule {
    /**
     * The application object itself is kept as the Context. Every context-based helper built from
     * these modules therefore gets the process-wide application, never an activity.
     */
    public final Context context;

    public AppModule(GlobalApplication application) {
        context = application;
    }
}
