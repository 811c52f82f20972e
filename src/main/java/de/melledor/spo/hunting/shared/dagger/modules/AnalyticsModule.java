package de.melledor.spo.hunting.shared.dagger.modules;

/**
 * Provides the analytics provider that tracks events to RudderStack and App Center.
 */
@dagger.Module
public class AnalyticsModule {
}
