/*
 * Empty Dagger module class; its instance is kept by the ProfileModule factories.
 */
package de.melledor.spo.hunting.profile.dagger

import dagger.Module

@Module
class ProfileModule
