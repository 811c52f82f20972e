/*
 * Memberless marker interface; implementing it only adds this type.
 */
package de.melledor.spo.hunting.connectivity.interfaces

interface ICPGalleryPreview
