/*
 * Declares CPSentosaSettingsModule as a Dagger module with no bindings.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import dagger.Module

@Module
class CPSentosaSettingsModule
