/*
 * Maps an item of type T to a path string, or null.
 */
package de.melledor.spo.hunting.connectivity.helpers.ui

interface IGalleryPathProvider<T> {
    fun providePath(item: T): String?
}
