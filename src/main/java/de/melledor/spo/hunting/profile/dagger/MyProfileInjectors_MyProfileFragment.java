/*
 * Declares a dagger.android subcomponent, scoped with NestedThriceFragmentScope, that injects a
 * MyProfileFragment.
 */
package de.melledor.spo.hunting.profile.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@dagger.Module
public abstract class MyProfileInjectors_MyProfileFragment {
  @Subcomponent
  @NestedThriceFragmentScope
  public interface MyProfileFragmentSubcomponent extends AndroidInjector<MyProfileFragment> {
    /**
     * When injection is dispatched, this factory is looked up by the fragment's class and then
     * called once per fragment to build its subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyProfileFragment> {}
  }
}
