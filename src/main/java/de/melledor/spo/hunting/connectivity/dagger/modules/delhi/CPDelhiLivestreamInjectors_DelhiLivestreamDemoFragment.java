/*
 * A Dagger module that contains the Android-injector subcomponent, scoped with FragmentScope, that
 * injects CPDelhiLivestreamDemoFragment.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.lifestream.CPDelhiLivestreamDemoFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.FragmentScope;

@Module
public abstract class CPDelhiLivestreamInjectors_DelhiLivestreamDemoFragment {
  @Subcomponent
  @FragmentScope
  public interface CPDelhiLivestreamDemoFragmentSubcomponent extends AndroidInjector<CPDelhiLivestreamDemoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDelhiLivestreamDemoFragment> {}
  }
}
