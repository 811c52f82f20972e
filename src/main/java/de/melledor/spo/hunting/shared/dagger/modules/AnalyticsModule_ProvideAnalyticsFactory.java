/*
 * Dagger factory for the analytics tracker: each get() fetches the Context, reads the write key
 * string from its resources, obtains the RudderStack client for that key and wraps it in a new
 * AnalyticsProvider.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import com.rudderstack.android.sdk.core.RudderClient;

import dagger.internal.Factory;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider;

import javax.inject.Provider;

/**
 * Builds the analytics provider over the process-wide RudderStack client; the write key of the
 * RudderStack source comes from the resources.
 */
public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<IAnalyticsProvider> {
  public final AnalyticsModule module;

  public final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideAnalyticsFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final IAnalyticsProvider get() {
    // Fetched once and reused, since the same Context serves both the string lookup and the client
    // lookup.
    Context context = contextProvider.get();
    return new AnalyticsProvider(RudderClient.getInstance(context, context.getString(R.string.rudderstack_write_key)));
  }
}
