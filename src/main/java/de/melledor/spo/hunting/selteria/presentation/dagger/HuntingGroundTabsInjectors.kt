/*
 * Abstract Dagger module that declares no bindings of its own.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.Module

@Module
abstract class HuntingGroundTabsInjectors {
}
