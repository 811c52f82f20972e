/*
 * Dagger module declaring the subcomponent that injects a TutorialFragment, under
 * NestedFragmentScope. Its Factory builds that subcomponent from the fragment instance it is
 * given.
 */
package de.melledor.spo.hunting.tutorial.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;
import de.melledor.spo.hunting.tutorial.fragments.TutorialFragment;

@dagger.Module
public abstract class TutorialInjector_TutorialFragment {
  @NestedFragmentScope
  @Subcomponent
  public interface TutorialFragmentSubcomponent extends AndroidInjector<TutorialFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TutorialFragment> {}
  }
}
