/*
 * Empty abstract Dagger module that currently declares no bindings or injectors.
 */
package de.melledor.spo.hunting.diary.dagger

import dagger.Module

@Module
abstract class DiaryTabsInjectors {

}
