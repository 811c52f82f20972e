package de.melledor.spo.hunting.shared.helpers

/**
 * Holds no members, and its empty companion object can serve as an extension receiver.
 */
class ThumbnailHelper {
    companion object
}
