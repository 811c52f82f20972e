/*
 * Dagger module declaring the ActivityScope subcomponent that dagger.android uses to inject
 * BallisticProfileSearchActivity. It is created through the nested factory.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.activities.BallisticProfileSearchActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_BallisticProfileSearchActivity {
	@ActivityScope
	@Subcomponent
	public interface BallisticProfileSearchActivitySubcomponent extends AndroidInjector<BallisticProfileSearchActivity> {
		/**
		 * create receives the activity and returns a new injector, so ActivityScope bindings live
		 * as long as that injector.
		 */
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<BallisticProfileSearchActivity> {
		}
	}
}
