/*
 * Empty abstract Dagger module that declares no bindings of its own.
 */
package de.melledor.spo.hunting.profile.dagger

import dagger.Module

@Module
abstract class AddFriendInjectors
