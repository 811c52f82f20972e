/*
 * Names which of three kinds an options-table entry stands for: brand, product or dealer.
 */
package de.melledor.spo.hunting.products.models.tableOption

enum class ProductOptionsType {
    Brand,
    Product,
    Dealer
}
