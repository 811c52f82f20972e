package de.melledor.spo.hunting.connectivity.dagger

import dagger.Module

/**
 * Declares no bindings of its own, so including it adds nothing to a component.
 */
@Module
abstract class CPTokioZeroingProfilesInjectors
