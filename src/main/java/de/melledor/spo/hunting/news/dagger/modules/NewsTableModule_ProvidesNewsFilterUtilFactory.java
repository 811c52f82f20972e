/*
 * Yields a new NewsFilterUtil on every get call; the stored NewsTableModule is only checked for
 * null and plays no part in building the result.
 */
package de.melledor.spo.hunting.news.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.news.utils.NewsFilterUtil;

public final class NewsTableModule_ProvidesNewsFilterUtilFactory implements Factory<NewsFilterUtil> {
  public final NewsTableModule module;

  public NewsTableModule_ProvidesNewsFilterUtilFactory(NewsTableModule module) {
    this.module = module;
  }

  @Override
  public final NewsFilterUtil get() {
    // Fails fast when no module was supplied.
    module.getClass();
    return new NewsFilterUtil();
  }
}
