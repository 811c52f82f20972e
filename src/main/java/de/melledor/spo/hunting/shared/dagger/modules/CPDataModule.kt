/*
 * Empty Dagger module; its factories store an instance of it but never call it.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.Module

@Module
class CPDataModule
