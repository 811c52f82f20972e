/*
 * Empty Dagger module; each preferences factory in this package holds an instance of it.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.Module

@Module
public class CPPreferencesModule
