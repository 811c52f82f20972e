/*
 * Dagger module with no provider methods; every DatabaseModule factory below receives an instance
 * of it.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;

@Module
public class DatabaseModule {
}
