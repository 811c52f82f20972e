/*
 * Dagger module declaring the ActivityScope subcomponent that injects
 * HuntingGroundPoisSelectionActivity. Its nested factory makes one injector per activity instance.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.activities.HuntingGroundPoisSelectionActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_DiaryHuntingGroundPoisActivity {
    @ActivityScope
    @Subcomponent
    public interface HuntingGroundPoisSelectionActivitySubcomponent extends AndroidInjector<HuntingGroundPoisSelectionActivity> {
        /**
         * Dagger implements create, taking the activity and returning a new subcomponent whose
         * ActivityScope bindings are held for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HuntingGroundPoisSelectionActivity> {
        }
    }
}
