/*
 * Signals that a hunting ground was needed before subscribeHuntingGround supplied one.
 */
package de.melledor.spo.hunting.selteria.domain.hub.exceptions

class HuntingGroundIsNotInitializedException : Exception("Hunting ground is null, you should invoke HuntingGroundHub.subscribeHuntingGround with hunting ground as a parameter")
