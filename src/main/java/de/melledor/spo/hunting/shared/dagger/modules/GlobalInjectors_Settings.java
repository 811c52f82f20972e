/*
 * Declares a Dagger Android subcomponent that injects SettingsFragment instances. FragmentScope
 * lets scoped bindings be shared within one fragment's subcomponent, but not across fragments.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.settings.fragments.SettingsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.FragmentScope;

@Module
public abstract class GlobalInjectors_Settings {
    
    @FragmentScope
    @Subcomponent
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
        
        /**
         * The create call receives the SettingsFragment and yields its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
    }
}
