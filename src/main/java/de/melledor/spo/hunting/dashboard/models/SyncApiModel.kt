/*
 * Lists the shared mutable fields of a downloadable sync item, such as its container, uri, length
 * and timestamp.
 */
package de.melledor.spo.hunting.dashboard.models

interface SyncApiModel {
    var container: String?
    var name: String?
    var contentType: String?
    var length: Int
    var uri: String
    var timestamp: Long
    var productNumber: String?
    var isNewUpdateFlow: Boolean?
}
