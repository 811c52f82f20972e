package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

public final class CommonHubModule_ProvidesCommonFriendsHubServiceFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
