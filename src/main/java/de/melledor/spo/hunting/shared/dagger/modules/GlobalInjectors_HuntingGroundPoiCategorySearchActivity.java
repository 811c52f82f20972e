/*
 * Declares a Dagger Android subcomponent that injects the fields of a
 * HuntingGroundPoiCategorySearchActivity. ActivityScope ties scoped bindings to the life of each
 * subcomponent built for one activity.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.activites.HuntingGroundPoiCategorySearchActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_HuntingGroundPoiCategorySearchActivity {
    
    @ActivityScope
    @Subcomponent
    public interface HuntingGroundPoiCategorySearchActivitySubcomponent extends AndroidInjector<HuntingGroundPoiCategorySearchActivity> {
        
        /**
         * The factory takes the target activity in create and returns its injector subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HuntingGroundPoiCategorySearchActivity> {}
    }
}
