/*
 * Empty Dagger module class used by the first-time profile factory.
 */
package de.melledor.spo.hunting.profile.dagger.modules

import dagger.Module

@Module
class MyProfileFirstTimeModule
