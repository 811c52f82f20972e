/*
 * Carries only a news id and no other tracking data.
 */
package de.melledor.spo.hunting.news.models

class NewsTrackingModel(val newsId: Long)
