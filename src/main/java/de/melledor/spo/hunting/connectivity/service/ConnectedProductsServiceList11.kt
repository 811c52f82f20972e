package de.melledor.spo.hunting.connectivity.service

class ConnectedProductsServiceList11(private val service: ConnectedProductsService): (List<Any?>) -> Any? {
    override fun invoke(list1: List<Any?>): Any? {
        // Store comes first; the caller gets what the cache loads, not the input list.
        service.connCache.store(list1)
        return service.connCache.load()
    }
}
