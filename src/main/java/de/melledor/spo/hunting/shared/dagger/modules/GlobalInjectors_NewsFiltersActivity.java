/*
 * Declares a Dagger Android subcomponent that injects a NewsFiltersActivity through
 * AndroidInjector.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.news.activities.NewsFiltersActivity;

@Module
public abstract class GlobalInjectors_NewsFiltersActivity {

    /**
     * This subcomponent carries no scope, so any scoped binding placed in it would be rejected.
     */
    @Subcomponent
    public interface NewsFiltersActivitySubcomponent extends AndroidInjector<NewsFiltersActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsFiltersActivity> {}
    }
}
