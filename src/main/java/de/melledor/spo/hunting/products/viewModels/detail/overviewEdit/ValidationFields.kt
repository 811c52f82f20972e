/*
 * Lists ten field keys covering product, ammunition and sighting inputs; the constants carry no
 * values or behaviour.
 */
package de.melledor.spo.hunting.products.viewModels.detail.overviewEdit

enum class ValidationFields {
    ProductName, BrandName, AmmoProducer, AmmoCaliber, AmmoBullet, SightingHeight, SightInDistance, BulletWeight, InitialSpeed, BallisticCoefficiency
}
