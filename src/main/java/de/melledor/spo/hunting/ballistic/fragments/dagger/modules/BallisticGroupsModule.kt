/*
 * Empty Dagger module class with no bindings of its own.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.Module

@Module
class BallisticGroupsModule
