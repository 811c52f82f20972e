/*
 * Marks a forecast location as Valid or Invalid.
 */
package de.melledor.spo.hunting.forecast.enums;

public enum LocationStatus {
    Valid,
    Invalid
}
