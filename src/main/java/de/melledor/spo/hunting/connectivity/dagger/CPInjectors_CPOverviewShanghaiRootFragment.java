/*
 * Declares the Dagger Android subcomponent for CPOverviewShanghaiRootFragment, so bindings marked
 * NestedFragmentScope are shared within each subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.CPOverviewShanghaiRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * The abstract module holds the subcomponent declaration and no bindings.
 */
@Module
public abstract class CPInjectors_CPOverviewShanghaiRootFragment {
  /**
   * The subcomponent that injects <code>CPOverviewShanghaiRootFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPOverviewShanghaiRootFragmentSubcomponent extends AndroidInjector<CPOverviewShanghaiRootFragment> {
    /**
     * The factory's create receives the fragment instance and makes it injectable inside the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPOverviewShanghaiRootFragment> {}
  }
}
