/*
 * Declares a Dagger Android subcomponent that injects MyProductsByTypeSearchActivity instances.
 * Under ActivityScope, each scoped binding exists once for each subcomponent that the factory
 * builds.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.products.activity.MyProductsByTypeSearchActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_MyRiflesSearchActivity {

    @ActivityScope
    @Subcomponent
    public interface MyProductsByTypeSearchActivitySubcomponent extends AndroidInjector<MyProductsByTypeSearchActivity> {

        /**
         * Each create call takes one MyProductsByTypeSearchActivity and returns a fresh
         * subcomponent for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyProductsByTypeSearchActivity> {}
    }
}
