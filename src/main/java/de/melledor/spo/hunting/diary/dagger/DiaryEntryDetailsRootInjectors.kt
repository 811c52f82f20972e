/*
 * Empty abstract Dagger module that declares no bindings or injectors.
 */
package de.melledor.spo.hunting.diary.dagger

import dagger.Module

@Module
abstract class DiaryEntryDetailsRootInjectors {

}
