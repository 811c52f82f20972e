package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery;

import dagger.internal.Factory;

public final class CPDelhiGalleryLocalPreviewViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
