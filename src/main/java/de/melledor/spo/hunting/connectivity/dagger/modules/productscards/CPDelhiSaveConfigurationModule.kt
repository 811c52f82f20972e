/*
 * Declares an empty Dagger module class; the factory below takes it as a constructor argument.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.productscards

import dagger.Module

@Module
class CPDelhiSaveConfigurationModule
