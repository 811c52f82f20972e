package de.melledor.spo.hunting.selteria.presentation.dagger

/**
 * Dagger module whose instance is passed to the info edit factory as module.
 */
@dagger.Module
class HuntingGroundInfoEditModule
