/*
 * Dagger module that hosts the subcomponent dagger.android uses to inject a DiaryFilterFragment.
 * The nested Factory turns each fragment instance into its own injector.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.fragments.DiaryFilterFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.FragmentScope;

@Module
public abstract class DiaryFiltersInjectors_DialFiltersFragment {
    /**
     * This is the subcomponent to inject <code>DiaryFilterFragment</code>.
     */
    @FragmentScope
    @Subcomponent()
    public interface DiaryFilterFragmentSubcomponent extends AndroidInjector<DiaryFilterFragment> {
        /**
         * Dagger generates this factory; create receives the fragment and returns a fresh
         * subcomponent that holds its FragmentScope bindings.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DiaryFilterFragment> {
        }
    }

}
