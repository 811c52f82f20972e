package de.melledor.spo.hunting.selteria.presentation.ui.activites.viewmodels;

import dagger.internal.Factory;

public final class HuntingGroundPoiCategorySearchViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
