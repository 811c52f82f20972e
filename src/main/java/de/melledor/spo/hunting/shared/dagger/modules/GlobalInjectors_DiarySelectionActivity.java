/*
 * Declares a Dagger Android subcomponent that performs member injection into a
 * DiarySelectionActivity. ActivityScope makes any scoped binding inside it exist once per created
 * subcomponent.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.activities.DiarySelectionActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_DiarySelectionActivity {

    @ActivityScope
    @Subcomponent
    public interface DiarySelectionActivitySubcomponent extends AndroidInjector<DiarySelectionActivity> {

        /**
         * Its create call receives the activity instance and yields the subcomponent that injects
         * it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DiarySelectionActivity> {}
    }
}
