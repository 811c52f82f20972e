/*
 * Dagger module declaring the ActivityScope subcomponent that injects CPDti4LivestreamActivity.
 * Its nested factory makes one injector per activity instance.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.activity.dti4.CPDti4LivestreamActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_ConnectivityDti4LivestreamActivity
{
    @ActivityScope
    @Subcomponent
    public interface CPDti4LivestreamActivitySubcomponent extends AndroidInjector<CPDti4LivestreamActivity> {
        /**
         * Dagger implements create, taking the activity and returning a new subcomponent whose
         * scoped bindings are held for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPDti4LivestreamActivity> {
        }
    }
}
