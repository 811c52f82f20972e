/*
 * Abstract Dagger module whose only content is the empty nested SelteRiaTabsInjectors module.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.Module

@Module
abstract class SelteRiaInjector {
  @Module
  abstract class SelteRiaTabsInjectors {
  }
}
