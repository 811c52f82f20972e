/*
 * Dagger module declaring the ActivityScope subcomponent that dagger.android uses to inject
 * BallisticGroupsForProfileActivity. Scoped bindings are held per subcomponent instance.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.activities.BallisticGroupsForProfileActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_BallisticGroupsForProfileActivity {
	@ActivityScope
	@Subcomponent
	public interface BallisticGroupsForProfileActivitySubcomponent extends AndroidInjector<BallisticGroupsForProfileActivity> {
		/**
		 * Dagger generates this factory, whose create takes the activity and returns its own
		 * injector.
		 */
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<BallisticGroupsForProfileActivity> {
		}
	}
}
