/*
 * Runtime exception for saving an area with fewer than three points.
 */
package de.melledor.spo.hunting.selteria.presentation.exceptions

class NotEnoughPointsException : RuntimeException("Is needed at least 3 point to save an area");
