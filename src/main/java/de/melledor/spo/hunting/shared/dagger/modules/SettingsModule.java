/*
 * Empty Dagger module that each settings factory receives and checks for null.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;

@Module
public class SettingsModule {
}
