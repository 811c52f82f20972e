/*
 * Dagger module class with an empty body and no bindings.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.Module

@Module()
class TCPModule
