/*
 * Declares a Dagger Android subcomponent that injects WhatsNewActivity instances. ActivityScope
 * makes scoped bindings single instances within the subcomponent built for each activity.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;
import de.melledor.spo.hunting.whatsnew.activities.WhatsNewActivity;

@Module
public abstract class GlobalInjectors_WhatsNewActivity {

    @ActivityScope
    @Subcomponent
    public interface WhatsNewActivitySubcomponent extends AndroidInjector<WhatsNewActivity> {

        /**
         * The factory receives the activity in create and returns its injector subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WhatsNewActivity> {}
    }

}
