package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

public final class CommonHubModule_ProvidesCommonSelteRiaHubServiceFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
