/*
 * Empty Dagger module whose instance the profile-settings view model and navigator factories
 * receive as their module argument.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module

@Module
class CPDelhiProfileSettingsModule
