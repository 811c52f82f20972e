package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery;

import dagger.internal.Factory;

/**
 * Raw Factory type, so get() returns Object and callers must cast the result.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPSentosaGalleryLocalNavigator_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
