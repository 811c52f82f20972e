/*
 * Supplies MapAreaComputeUtil objects on demand for a HuntingGroundHubModule. The stored module is
 * only null-checked, and every get call builds a new instance with no caching.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.selteria.presentation.helpers.MapAreaComputeUtil;

import java.util.Objects;

public final class HuntingGroundHubModule_ProvidesMapAreaComputeUtilFactory implements Factory {
  public final HuntingGroundHubModule module;

  public HuntingGroundHubModule_ProvidesMapAreaComputeUtilFactory(HuntingGroundHubModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // A null module fails here with a NullPointerException before any object is built.
    Objects.requireNonNull(module);
    return new MapAreaComputeUtil();
  }
}
