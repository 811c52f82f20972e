/*
 * Declares WeatherModelMapper as a singleton object that has no members.
 */
package de.melledor.spo.hunting.diary.mappers

object WeatherModelMapper
