/*
 * Empty Dagger module for Tokio product settings, declaring no bindings here.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.Module

@Module
class CPTokioProductSettingsModule
