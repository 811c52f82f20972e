/*
 * Declares a Dagger Android subcomponent that injects ProductSelectionActivity instances.
 * ActivityScope makes scoped bindings single instances within each activity's subcomponent.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.products.activity.ProductSelectionActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_ProductSelectionActivity {

    @ActivityScope
    @Subcomponent
    public interface ProductSelectionActivitySubcomponent extends AndroidInjector<ProductSelectionActivity> {

        /**
         * The factory takes the activity in create and returns the subcomponent that performs its
         * member injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProductSelectionActivity> {}
    }
}
