/*
 * Gives a HuntingGroundMessageBoardRootFragment its navigator and a DispatchingAndroidInjector,
 * both from Dagger providers resolved on each injectMembers call. dagger.android uses the
 * dispatching injector to inject objects by their runtime class. The fragment therefore receives
 * an injector for further objects, not those objects themselves.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.messages;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.navigation.messages.IHuntingGroundMessageBoardNavigator;

import javax.inject.Provider;

public final class HuntingGroundMessageBoardRootFragment_MembersInjector implements MembersInjector<HuntingGroundMessageBoardRootFragment> {
  private final Provider<IHuntingGroundMessageBoardNavigator> navigatorProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public HuntingGroundMessageBoardRootFragment_MembersInjector(
      Provider<IHuntingGroundMessageBoardNavigator> navigatorProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<HuntingGroundMessageBoardRootFragment> create(
      Provider<IHuntingGroundMessageBoardNavigator> navigatorProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    return new HuntingGroundMessageBoardRootFragment_MembersInjector(
        navigatorProvider,
        fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(HuntingGroundMessageBoardRootFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    // Resolved after the navigator. The Object type argument lets the injector accept any
    // instance, and the lookup of a matching injector happens when the fragment calls it, not
    // here.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectNavigator(HuntingGroundMessageBoardRootFragment instance,
      IHuntingGroundMessageBoardNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectFragmentInjector(HuntingGroundMessageBoardRootFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    // Direct assignment, so the fragment must expose a non-private fragmentInjector field.
    instance.fragmentInjector = fragmentInjector;
  }
}
