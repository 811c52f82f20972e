package de.melledor.spo.hunting.selteria.presentation.ui.activites;

import dagger.MembersInjector;

/**
 * Leaves the instance unchanged, because this injector sets no fields.
 */
public final class HuntingGroundPoiCategorySearchActivity_MembersInjector implements MembersInjector<HuntingGroundPoiCategorySearchActivity> {
  @Override
  public void injectMembers(HuntingGroundPoiCategorySearchActivity instance) {
  }
}
