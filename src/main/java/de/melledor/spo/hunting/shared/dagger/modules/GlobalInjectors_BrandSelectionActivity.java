/*
 * Dagger module declaring the ActivityScope subcomponent that dagger.android uses to inject
 * BrandSelectionActivity. It is built through the nested factory.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.products.activity.BrandSelectionActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_BrandSelectionActivity {
	@ActivityScope
	@Subcomponent
	public interface BrandSelectionActivitySubcomponent extends AndroidInjector<BrandSelectionActivity> {
		/**
		 * create takes the activity and returns its own injector.
		 */
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<BrandSelectionActivity> {
		}
	}
}
