package de.melledor.spo.hunting.shared.dialogs;

import dagger.MembersInjector;

/**
 * Dagger members injector for CheckboxDialogFragment. It injects nothing.
 */
public final class CheckboxDialogFragment_MembersInjector implements MembersInjector<CheckboxDialogFragment> {
    @Override
    public void injectMembers(CheckboxDialogFragment instance) {
    }
}
