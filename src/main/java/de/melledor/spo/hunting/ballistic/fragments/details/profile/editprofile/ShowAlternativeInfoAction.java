/*
 * Kotlin function object that adds the held info dialog to a given fragment transaction and
 * returns Unit.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

import androidx.fragment.app.FragmentTransaction;

import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowAlternativeInfoAction
implements Function1<FragmentTransaction, Unit> {
    public final AlternativeInfoDialogFragment dialog;

    @Override
    public final Unit invoke(FragmentTransaction transaction) {
        String string = BallisticEditProfileFragment.extraKey;
        // The transaction is not committed here, so the caller must commit it; the fixed tag lets
        // the dialog be found later by name.
        transaction.add(this.dialog, "AlternativeInfoDialogFragment");
        return Unit.INSTANCE;
    }

    public ShowAlternativeInfoAction(AlternativeInfoDialogFragment alternativeInfoDialogFragment) {
        this.dialog = alternativeInfoDialogFragment;
    }
}
