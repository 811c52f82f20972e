package de.melledor.spo.hunting.selteria.presentation.dagger

/**
 * Dagger module with a default public no-argument constructor, so it can be created directly.
 */
@dagger.Module
class HuntingGroundMapEditAreaModule
