/*
 * Empty Dagger module; its factory stores an instance of it but never calls it.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.Module

@Module
class CPFirmwareModule
