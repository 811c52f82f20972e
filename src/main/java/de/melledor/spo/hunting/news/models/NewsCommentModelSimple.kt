package de.melledor.spo.hunting.news.models

/**
 * Body of a new comment on a shared diary entry, ballistic profile or product: just its text.
 */
class NewsCommentModelSimple(val content: String)
