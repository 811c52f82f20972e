/*
 * Abstract dagger module whose body declares no bindings or injectors.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

@dagger.Module
abstract class HuntingGroundInjectors
