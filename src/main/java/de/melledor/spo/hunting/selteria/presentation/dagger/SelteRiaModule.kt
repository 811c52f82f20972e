/*
 * Empty Dagger module; the root-level factories in this package receive an instance of it.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.Module

@Module
class SelteRiaModule {
}
