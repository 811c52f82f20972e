/*
 * Dagger module class with no provider methods declared in its body.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

@dagger.Module
class HuntingGroundMessageBoardModule
