/*
 * Gallery tabs, each with its fixed position, Local first.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery

enum class SentosaGalleryTab(val position: Int) {
	Local(0),
	OnProduct(1)
}
