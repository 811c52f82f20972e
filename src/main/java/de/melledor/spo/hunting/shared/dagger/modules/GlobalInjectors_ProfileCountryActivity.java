/*
 * Declares a Dagger Android subcomponent that injects ProfileCountrySelectionActivity instances.
 * ActivityScope means a scoped binding is created once and then reused within each activity's
 * subcomponent.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.profile.tabs.myprofile.activities.ProfileCountrySelectionActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_ProfileCountryActivity {
    
    @ActivityScope
    @Subcomponent
    public interface ProfileCountrySelectionActivitySubcomponent extends AndroidInjector<ProfileCountrySelectionActivity> {
        
        /**
         * The factory builds one subcomponent per ProfileCountrySelectionActivity passed to
         * create.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileCountrySelectionActivity> {}
    }
}
