package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.dagger;

import dagger.internal.Factory;

/**
 * Dagger factory that supplies the view model from ProfileViewModelModule.
 */
public final class ProfileViewModelModule_ProvideViewModelFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
