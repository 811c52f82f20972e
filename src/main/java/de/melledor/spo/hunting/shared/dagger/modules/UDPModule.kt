/*
 * Dagger module with an empty body that declares no bindings itself.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.Module

@Module()
class UDPModule
