/*
 * Declares an empty contract for the shot placement service, which ShotPlacementService
 * implements.
 */
package de.melledor.spo.hunting.diary.services

interface IShotPlacementService {

}
