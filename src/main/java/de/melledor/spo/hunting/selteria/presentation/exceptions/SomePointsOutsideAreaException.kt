/*
 * Runtime exception for saving points that lie outside an area.
 */
package de.melledor.spo.hunting.selteria.presentation.exceptions

class SomePointsOutsideAreaException : RuntimeException("Points to be saved have to be inside an area");
