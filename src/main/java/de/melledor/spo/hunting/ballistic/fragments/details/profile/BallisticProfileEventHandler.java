/*
 * Dispatches a callback payload to one of three fragment actions, chosen by the integer kind fixed
 * at construction. The fragment and the payload are cast to the types each branch expects, so a
 * kind paired with the wrong fragment or payload type fails with ClassCastException when handle
 * runs. Kind 0 shows a profile name, kind 1 notifies the tabs root fragment, and every other kind
 * navigates back.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile;

import androidx.fragment.app.Fragment;

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel;
import de.melledor.spo.hunting.command.deferred.EventHandler;
import de.melledor.spo.hunting.dashboard.models.IBallisticProfileInfoModel;
import de.melledor.spo.hunting.shared.fragments.BaseFragment;

public final class BallisticProfileEventHandler implements EventHandler {

    /**
     * Selects the branch in handle: 0 and 1 are handled explicitly, any other value falls to the
     * back navigation.
     */
    public final int kind;
    public final BaseFragment fragment;

    public BallisticProfileEventHandler(final BaseFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void handle(final Object t) {
        switch (this.kind) {
            // The payload must be an IBallisticProfileModel; its name is posted through the static
            // BaseFragment.postToolbarTitle, not through the stored fragment instance.
            case 0: {
                BallisticTabsRootFragment rootFragment = (BallisticTabsRootFragment) this.fragment;
                IBallisticProfileInfoModel info = (IBallisticProfileModel) t;
                BaseFragment.postToolbarTitle(info.getName());
                return;
            }
            // The payload must be a Throwable or null; its content is not used, it only triggers
            // onShootingDataChanged on the tabs root fragment.
            case 1: {
                BallisticTabsRootFragment rootFragment = (BallisticTabsRootFragment) this.fragment;
                Throwable it = (Throwable) t;
                rootFragment.onShootingDataChanged();
                return;
            }
            // Requires a BallisticProfileRootFragment that is still attached, since getActivity()
            // is dereferenced to call onBackPressed.
            default: {
                Fragment profileFragment = (BallisticProfileRootFragment) this.fragment;
                Void it = (Void) t;
                profileFragment.getActivity().onBackPressed();
                return;
            }
        }
    }
}
