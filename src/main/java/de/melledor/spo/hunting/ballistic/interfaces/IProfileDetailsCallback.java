/*
 * Host contract for profile detail screens. It exposes the Dagger details component and the
 * current profile, receives load and update notifications, navigates, and runs save, delete and
 * discard confirmation as jdeferred promises.
 */
package de.melledor.spo.hunting.ballistic.interfaces;

import de.melledor.spo.hunting.ballistic.fragments.details.dagger.BallisticDetailsComponent;
import de.melledor.spo.hunting.ballistic.models.BallisticProfileModel;
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel;
import de.melledor.spo.hunting.shared.fragments.BaseFragment;
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment;
import de.melledor.spo.hunting.shared.models.SharedLinkModel;

import org.jdeferred.Promise;

public interface IProfileDetailsCallback {

    BallisticDetailsComponent getDetailsComponent();
    void onProfileLoaded(BallisticProfileModel profile);
    void onProfileUpdated(IBallisticProfileModel profile);

    IBallisticProfileModel getCurrentProfile();

    void navigateToFragment(BaseFragment fragment, BaseRootFragment.TransactionOptions transactionOptions);
    void openFragmentWithTitle(BaseFragment fragment, String title);

    /**
     * Resolves with the saved profile, rejects with a Throwable and may report Integer progress.
     * useApi is passed through to the host's save.
     */
    Promise<IBallisticProfileModel, Throwable, Integer> saveProfileAsync(IBallisticProfileModel profile, boolean useApi);
    Promise deleteProfileAsync(BallisticProfileModel profile);
    /**
     * Resolves with the Boolean answer to the discard prompt.
     */
    Promise<Boolean, Throwable, Integer> confirmDiscardAsync();

    void showError(String message);

    /**
     * Offers the profile's created share link to the apps that take text.
     */
    void showAlert(SharedLinkModel link);
}
