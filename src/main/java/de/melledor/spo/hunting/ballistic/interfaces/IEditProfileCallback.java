/*
 * Host contract for profile editing. On top of ICoefficiencyEditCallback it adds navigation,
 * opening a fragment with a title, an editability query and a save notification.
 */
package de.melledor.spo.hunting.ballistic.interfaces;

import de.melledor.spo.hunting.shared.fragments.BaseFragment;
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment;

public interface IEditProfileCallback extends ICoefficiencyEditCallback {

    void navigateToFragment(BaseFragment fragment, BaseRootFragment.TransactionOptions transactionOptions);
    void openFragmentWithTitle(BaseFragment fragment, String title);

    boolean isProfileEditable();
    void onProfileSaved();
}
