/*
 * Dismiss callback whose onDismiss only reads BallisticEditProfileFragment's static extraKey and
 * changes no state.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

import android.content.DialogInterface;

public final class DialogDismissListener
implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        String string = BallisticEditProfileFragment.extraKey;
    }
}
