/*
 * Empty Dagger module that the Delhi settings view model and navigator factories carry as their
 * module argument.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module

@Module
class CPDelhiSettingsModule
