/*
 * Sealed set of unchecked app exceptions. The two subclasses add no state and only pass an
 * optional message to RuntimeException.
 */
package de.melledor.spo.hunting.core.exceptions.shanghai

/**
 * Provides exceptions for application.
 */
sealed class ShanghaiException(
    message: String
) : RuntimeException(
    message
) {

    class ProductIdNullPointerException(errorMessage: String = "") :
        ShanghaiException(errorMessage)

    class UnnecessaryInitSyncException(errorMessage: String = "") :
        ShanghaiException(errorMessage)
}
