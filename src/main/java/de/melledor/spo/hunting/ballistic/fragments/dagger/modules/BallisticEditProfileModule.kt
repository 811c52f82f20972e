package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.Module

/**
 * This module declares no bindings; the edit-profile view model comes from its companion factory
 * function.
 */
@Module
class BallisticEditProfileModule
