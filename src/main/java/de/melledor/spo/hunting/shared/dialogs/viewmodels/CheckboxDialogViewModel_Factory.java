package de.melledor.spo.hunting.shared.dialogs.viewmodels;

import dagger.internal.Factory;

/**
 * Dagger Factory binding type through which CheckboxDialogViewModel instances are requested.
 */
public final class CheckboxDialogViewModel_Factory implements Factory<CheckboxDialogViewModel> {
  @Override
  public CheckboxDialogViewModel get() {
    throw null;
  }

}
