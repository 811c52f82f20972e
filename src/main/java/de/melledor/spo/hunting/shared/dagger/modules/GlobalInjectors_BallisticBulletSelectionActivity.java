/*
 * Dagger module declaring the ActivityScope subcomponent that dagger.android uses to inject
 * BallisticBulletSelectionActivity. Scoped bindings are held per subcomponent instance.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.activities.BallisticBulletSelectionActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_BallisticBulletSelectionActivity {
	@ActivityScope
	@Subcomponent
	public interface BallisticBulletSelectionActivitySubcomponent extends AndroidInjector<BallisticBulletSelectionActivity> {
		/**
		 * Dagger generates this factory, whose create takes the activity and returns its own
		 * injector.
		 */
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<BallisticBulletSelectionActivity> {
		}
	}
}
