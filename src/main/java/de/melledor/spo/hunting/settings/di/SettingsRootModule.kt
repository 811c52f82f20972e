/*
 * Dagger module for the settings feature that declares no bindings.
 */
package de.melledor.spo.hunting.settings.di

import dagger.Module

@Module
abstract class SettingsRootModule
