/*
 * Declares a Dagger Android subcomponent that injects MyProductsSelectionActivity instances.
 * ActivityScope gives scoped bindings one instance per subcomponent, and so one per injected
 * activity.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.activities.MyProductsSelectionActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_MyProductsSelectionActivity {

    @ActivityScope
    @Subcomponent
    public interface MyProductsSelectionActivitySubcomponent extends AndroidInjector<MyProductsSelectionActivity> {

        /**
         * The factory receives the activity in create and returns the subcomponent used to inject
         * it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyProductsSelectionActivity> {}
    }
}
