package de.melledor.spo.hunting.diary.viewmodels;

import dagger.internal.Factory;

public final class MyProductsSelectionViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
