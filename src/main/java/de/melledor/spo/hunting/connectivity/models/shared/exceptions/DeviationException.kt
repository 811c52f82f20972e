/*
 * Defines the ways a deviation calculation can fail as unchecked exceptions.
 */
package de.melledor.spo.hunting.connectivity.models.shared.exceptions

/**
 * The class is sealed, so a when over these subclasses can be exhaustive. The message is optional
 * and is also passed to RuntimeException, so getMessage returns it.
 */
sealed class DeviationException(val errorMessage: String) : RuntimeException(errorMessage) {
    class OutOfTheShootingTargetRangeException(errorMessage: String = "") : DeviationException(errorMessage = errorMessage)
    class OutOfTheDeviceRangeException(errorMessage: String = "") : DeviationException(errorMessage = errorMessage)
    class ZeroDistanceException(errorMessage: String = "") : DeviationException(errorMessage = errorMessage)
    class AboveMaxUserDeviation(errorMessage: String = ""): DeviationException(errorMessage = errorMessage)
}
