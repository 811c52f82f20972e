package de.melledor.spo.hunting.login.activities;

import dagger.MembersInjector;

/**
 * Leaves the activity unchanged, because this injector sets no fields.
 */
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  @Override
  public void injectMembers(WebViewActivity instance) {
  }
}
