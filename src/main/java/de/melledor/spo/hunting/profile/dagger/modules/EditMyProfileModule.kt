/*
 * Empty Dagger module class; its instance is held by the edit-profile factories.
 */
package de.melledor.spo.hunting.profile.dagger.modules

import dagger.Module

@Module
class EditMyProfileModule
