/*
 * Declares a Dagger subcomponent that injects a NewsCommentsFragment, with NestedFragmentScope so
 * bindings of that scope are shared within the subcomponent.
 */
package de.melledor.spo.hunting.news.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.news.fragments.NewsCommentsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class NewsInjectors_NewsCommentFragment {
  @Subcomponent
  @NestedFragmentScope
  public interface NewsCommentsFragmentSubcomponent extends AndroidInjector<NewsCommentsFragment> {
    /**
     * create is given the comments fragment and returns its injector.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<NewsCommentsFragment> {}
  }
}
