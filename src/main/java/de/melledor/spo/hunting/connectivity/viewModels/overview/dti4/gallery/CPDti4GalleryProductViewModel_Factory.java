package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery;

import dagger.internal.Factory;

public final class CPDti4GalleryProductViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
