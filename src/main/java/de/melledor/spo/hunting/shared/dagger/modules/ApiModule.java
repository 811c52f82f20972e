package de.melledor.spo.hunting.shared.dagger.modules;

/**
 * Provides the backend API services; its factories build each service directly.
 */
@dagger.Module
public class ApiModule {
}
