/*
 * Fills a BallisticProfileRootFragment with its BallisticProfileViewModel and a
 * DispatchingAndroidInjector for objects nested under it. Both dependencies are held as Providers
 * and resolved only when injectMembers runs. The static setters write the fragment's fields
 * directly and can also be called one at a time, which requires those fields to be non-private and
 * in this package.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.ballistic.viewmodels.details.profile.BallisticProfileViewModel;

import javax.inject.Provider;

public final class BallisticProfileRootFragment_MembersInjector implements MembersInjector<BallisticProfileRootFragment> {
    private final Provider<BallisticProfileViewModel> viewModelProvider;

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public BallisticProfileRootFragment_MembersInjector(
            Provider<BallisticProfileViewModel> viewModelProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MembersInjector<BallisticProfileRootFragment> create(
            Provider<BallisticProfileViewModel> viewModelProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new BallisticProfileRootFragment_MembersInjector(
                viewModelProvider,
                androidInjectorProvider);
    }

    @Override
    public void injectMembers(BallisticProfileRootFragment instance) {
        // The view model is set before the injector; each get() runs once per call, so injecting
        // again may replace both fields for unscoped bindings.
        injectViewModel(instance, viewModelProvider.get());
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    public static void injectViewModel(BallisticProfileRootFragment instance,
            BallisticProfileViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAndroidInjector(BallisticProfileRootFragment instance,
            DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
