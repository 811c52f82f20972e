package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.dagger;

import dagger.internal.Factory;

/**
 * Dagger factory that supplies the Coefficiency edit view model for the edit profile screen.
 */
public final class CoefficiencyEditModule_ProvideCoefficiencyEditViewModelFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
