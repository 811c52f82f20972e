package de.melledor.spo.hunting.dashboard.dagger;

import dagger.Module;

/**
 * This module declares no bindings, so it adds nothing to the graph.
 */
@Module
public class DashboardModule {
}
