package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.Module

/**
 * This module declares no provider methods; the view model is built through its companion factory
 * function.
 */
@Module
class BallisticAddPhotoModule
