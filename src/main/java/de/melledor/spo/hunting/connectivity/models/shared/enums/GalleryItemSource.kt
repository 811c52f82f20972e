/*
 * Tells where a gallery item came from, such as the phone, the device, the API, a cache or demo
 * data.
 */
package de.melledor.spo.hunting.connectivity.models.shared.enums

enum class GalleryItemSource {
    Local,
    Product,
    Api,
    Cache,
    LocalDemo
}
