/*
 * Runnable that performs one of two deferred fragment actions chosen by the integer kind. Kind 0
 * asks the tabs root fragment to refresh its tabs, and any other kind shows an informational
 * alert.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

public final class FragmentActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public FragmentActionRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                // Target must be a BallisticTabsRootFragment$2; refreshTabs is called on the
                // fragment it holds, not on the target itself.
                BallisticTabsRootFragment$2 fragment = (BallisticTabsRootFragment$2) this.target;
                fragment.fragment.refreshTabs();
                return;
            }
            default: {
                // Target must be a BallisticTabsRootFragment; when the fragment is detached,
                // getActivity() is null and the dialog is skipped.
                Fragment fragment = (BallisticTabsRootFragment) this.target;
                if (fragment.getActivity() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(), 2132082697);
                    builder.setTitle(2132019397);
                    builder.setMessage(2132020773);
                    // The OK button has no listener, so tapping it only dismisses the dialog.
                    builder.setPositiveButton(android.R.string.ok, null).show();
                }
            }
        }
    }
}
