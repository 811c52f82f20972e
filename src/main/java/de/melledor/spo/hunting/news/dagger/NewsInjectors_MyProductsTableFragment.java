/*
 * Declares a Dagger subcomponent that injects a NewsTableFragment; its NestedFragmentScope lets
 * bindings with that scope live once per subcomponent.
 */
package de.melledor.spo.hunting.news.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.news.fragments.NewsTableFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class NewsInjectors_MyProductsTableFragment {
  @Subcomponent
  @NestedFragmentScope
  public interface NewsTableFragmentSubcomponent extends AndroidInjector<NewsTableFragment> {
    /**
     * create receives the NewsTableFragment being injected.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<NewsTableFragment> {}
  }
}
