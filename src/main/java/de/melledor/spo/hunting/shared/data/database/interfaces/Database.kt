/*
 * Holds the riflescope, ammunition and products databases given at construction and returns each
 * unchanged through IDatabase.
 */
package de.melledor.spo.hunting.shared.data.database.interfaces

class Database(
    private val riflescopes: IRiflescopeDatabase,
    private val ammunitions: IAmmunitionDatabase,
    override val products: IProductsDatabase
) : IDatabase {
    override fun getAmmunitionDatabase(): IAmmunitionDatabase = ammunitions
    override fun getRiflescopeDatabase(): IRiflescopeDatabase = riflescopes
}
