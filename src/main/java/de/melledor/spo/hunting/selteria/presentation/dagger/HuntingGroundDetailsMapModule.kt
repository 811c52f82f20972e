package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.Module

/**
 * This module has no provider methods and adds no bindings by itself.
 */
@Module
class HuntingGroundDetailsMapModule
