/*
 * Dagger module declaring the ActivityScope subcomponent that dagger.android uses to inject
 * DiaryFilterActivity. It is built through the nested factory.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.activities.DiaryFilterActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_DiaryFilters {
    @ActivityScope
    @Subcomponent
    public interface DiaryFilterActivitySubcomponent extends AndroidInjector<DiaryFilterActivity> {
        /**
         * create takes the activity and returns its own injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DiaryFilterActivity> {
        }
    }
}
