package de.melledor.spo.hunting.diary.ammunition.viewModel;

import dagger.internal.Factory;

/**
 * Dagger Factory type for DiaryAmmunitionRootViewModel.
 */
public final class DiaryAmmunitionRootViewModel_Factory
  implements Factory<DiaryAmmunitionRootViewModel>
{
  @Override
  public final DiaryAmmunitionRootViewModel get()
  {
    throw null;
  }
}
