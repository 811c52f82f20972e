/*
 * Marker annotation, discarded at compile time, placed on Int parameters that hold a diary tab
 * position.
 */
package de.melledor.spo.hunting.diary.fragments

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class DiaryTab
