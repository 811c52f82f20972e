package de.melledor.spo.hunting.news.viewmodels

import de.melledor.spo.hunting.news.models.consts.NewsMode

/**
 * Mode and cursor are fixed at construction; the cursor may be null.
 */
class NewsTableInitializeModel(
    val mode: NewsMode,
    val cursor: Long?
)
