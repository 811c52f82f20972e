package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.activities.SelteRiaSearchActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_DiarySelteRiaActivity {
    @ActivityScope
    @Subcomponent
    public interface SelteRiaSearchActivitySubcomponent extends AndroidInjector<SelteRiaSearchActivity> {
        /**
         * The create call takes the SelteRiaSearchActivity instance and returns a new
         * subcomponent, one per injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelteRiaSearchActivity> {
        }
    }
}
