/*
 * Dagger members injector for BallisticAddPhotoFragment: it keeps two providers, and injectMembers
 * takes a value from each and writes it straight into the fragment's fields. The static inject
 * methods let component code set a single field without building this object.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticAddPhotoViewModel;

import javax.inject.Provider;

public final class BallisticAddPhotoFragment_MembersInjector
        implements MembersInjector<BallisticAddPhotoFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

    private final Provider<BallisticAddPhotoViewModel> viewModelProvider;

    public BallisticAddPhotoFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
            Provider<BallisticAddPhotoViewModel> viewModelProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Adds nothing beyond the constructor and performs no null checks on the providers.
     */
    public static MembersInjector<BallisticAddPhotoFragment> create(
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
            Provider<BallisticAddPhotoViewModel> viewModelProvider) {
        return new BallisticAddPhotoFragment_MembersInjector(
                fragmentInjectorProvider,
                viewModelProvider);
    }

    @Override
    public void injectMembers(BallisticAddPhotoFragment instance) {
        // Each provider is asked at injection time, so its scope decides whether the fragment gets
        // a shared or new instance; fragmentInjector is set before viewModel.
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectFragmentInjector(BallisticAddPhotoFragment instance,
            DispatchingAndroidInjector<Object> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectViewModel(BallisticAddPhotoFragment instance,
            BallisticAddPhotoViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
