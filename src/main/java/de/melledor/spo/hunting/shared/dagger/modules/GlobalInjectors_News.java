/*
 * Declares a Dagger Android subcomponent that injects NewsRootFragment instances. FragmentScope
 * lets a scoped binding be shared within one fragment's subcomponent.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.news.fragments.NewsRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.FragmentScope;

@Module
public abstract class GlobalInjectors_News {

    @FragmentScope
    @Subcomponent
    public interface NewsRootFragmentSubcomponent extends AndroidInjector<NewsRootFragment> {

        /**
         * The create call receives the NewsRootFragment and builds the subcomponent that injects
         * it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsRootFragment> {}
    }

}
