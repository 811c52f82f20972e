/*
 * Declares a Dagger subcomponent that member-injects a CPOverviewSentosaFragment. Scoped bindings
 * it owns under @NestedTwiceFragmentScope live once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.CPOverviewSentosaFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * Contributes no bindings. The nested scope must differ from the scope of every ancestor
 * component.
 */
@Module
public abstract class CPOverviewSentosaInjectors_CPOverviewSentosaFragment {
  /**
   * The subcomponent that injects <code>CPOverviewSentosaFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPOverviewSentosaFragmentSubcomponent extends AndroidInjector<CPOverviewSentosaFragment> {
    /**
     * create(CPOverviewSentosaFragment) binds that fragment for the dependencies resolved here.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPOverviewSentosaFragment> {}
  }
}
