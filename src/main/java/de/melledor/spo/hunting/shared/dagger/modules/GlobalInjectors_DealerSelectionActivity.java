/*
 * Dagger module declaring the ActivityScope subcomponent that dagger.android uses to inject
 * DealerSelectionActivity. It is built through the nested factory.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.products.activity.DealerSelectionActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_DealerSelectionActivity {
	@ActivityScope
	@Subcomponent
	public interface DealerSelectionActivitySubcomponent extends AndroidInjector<DealerSelectionActivity> {
		/**
		 * create takes the activity and returns its own injector.
		 */
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<DealerSelectionActivity> {
		}
	}
}
