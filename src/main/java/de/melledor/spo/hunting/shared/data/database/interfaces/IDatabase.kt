/*
 * Gives access to the ammunition, riflescope and products databases.
 */
package de.melledor.spo.hunting.shared.data.database.interfaces

interface IDatabase {
    fun getAmmunitionDatabase(): IAmmunitionDatabase
    fun getRiflescopeDatabase(): IRiflescopeDatabase
    val products: IProductsDatabase
}
