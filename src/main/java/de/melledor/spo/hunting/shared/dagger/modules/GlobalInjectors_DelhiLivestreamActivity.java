/*
 * Dagger module declaring the ActivityScope subcomponent that injects CPDelhiLivestreamActivity.
 * Its nested factory makes one injector per activity instance.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.activity.delhi.CPDelhiLivestreamActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_DelhiLivestreamActivity
{
    @ActivityScope
    @Subcomponent
    public interface CPDelhiLivestreamActivitySubcomponent extends AndroidInjector<CPDelhiLivestreamActivity> {
        /**
         * Dagger implements create, taking the activity and returning a new subcomponent whose
         * scoped bindings are held for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPDelhiLivestreamActivity> {
        }
    }
}
