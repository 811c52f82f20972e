/*
 * Reads and writes a heat-map time stamp for each hunting ground, keyed by ground id.
 */
package de.melledor.spo.hunting.selteria.storage

interface IHuntingGroundHeatMapTimeStampProvider {
    fun getTimeStamp(huntingGroundId: Long): Long
    fun putTimeStamp(huntingGroundId: Long, timeStamp: Long)
}
