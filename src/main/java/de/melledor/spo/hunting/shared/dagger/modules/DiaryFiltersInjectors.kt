/*
 * Abstract Dagger module whose body declares no bindings.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.Module

@Module
public abstract class DiaryFiltersInjectors
