/*
 * Dagger module that hosts the FragmentScope subcomponent dagger.android uses to inject
 * DiaryMainFragment.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.fragments.DiaryMainFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.FragmentScope;

@Module
public abstract class GlobalInjectors_Diary {
	/**
	 * This is the subcomponent to inject what <code>DiaryMainFragment</code>.
	 */
	@FragmentScope
	@Subcomponent
	public interface DiaryMainFragmentSubcomponent extends AndroidInjector<DiaryMainFragment> {
		/**
		 * Dagger generates this factory; create takes the fragment and returns a new subcomponent,
		 * so FragmentScope bindings are kept per fragment.
		 */
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<DiaryMainFragment> {
		}
	}
}
