package de.melledor.spo.hunting.products.fragments.detail.overviewEdit;

import dagger.MembersInjector;

public final class MyProductsGalleryFragment_MembersInjector implements MembersInjector<MyProductsGalleryFragment> {
  /**
   * Leaves the fragment unchanged; no fields are assigned, so it is safe to call repeatedly.
   */
  @Override
  public void injectMembers(MyProductsGalleryFragment instance) {
  }
}
