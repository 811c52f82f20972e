/*
 * Dagger module declaring the ActivityScope subcomponent that dagger.android uses to inject
 * DeviceMediaPickerActivity. It is created through the nested factory.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.activities.DeviceMediaPickerActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_DeviceMediaPickerActivity {
	@ActivityScope
	@Subcomponent
	public interface DeviceMediaPickerActivitySubcomponent extends AndroidInjector<DeviceMediaPickerActivity> {
		/**
		 * create receives the activity and returns a separate injector for it.
		 */
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<DeviceMediaPickerActivity> {
		}
	}
}
