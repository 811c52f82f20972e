/*
 * Holds one bullet's ballistic figures as an immutable value; as a data class, two instances are
 * equal only when all eight fields match.
 */
package de.melledor.spo.hunting.diary.models

import at.melledor.ballistik_czso.consts.BallisticBC

data class DiaryBulletModel(val id: Long,
                            val name: String,
                            val descriptionText: String,
                            val weight: Double,
                            val initialSpeed: Double,
                            val diameter: Double,
                            val bcValue: Double,
                            val gxNumber: BallisticBC)
