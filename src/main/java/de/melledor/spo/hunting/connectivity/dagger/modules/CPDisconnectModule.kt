/*
 * An empty Dagger module; the disconnect factories receive an instance of it.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.Module

@Module
class CPDisconnectModule
