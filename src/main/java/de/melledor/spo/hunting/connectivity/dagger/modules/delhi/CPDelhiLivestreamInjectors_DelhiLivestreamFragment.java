/*
 * A Dagger module that contains the Android-injector subcomponent, scoped with FragmentScope, that
 * injects CPDelhiLivestreamFragment.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.lifestream.CPDelhiLivestreamFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.FragmentScope;

@Module
public abstract class CPDelhiLivestreamInjectors_DelhiLivestreamFragment {
  @Subcomponent
  @FragmentScope
  public interface CPDelhiLivestreamFragmentSubcomponent extends AndroidInjector<CPDelhiLivestreamFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDelhiLivestreamFragment> {}
  }
}
