package de.melledor.spo.hunting.shared.data

/**
 * What a check result is piped as: the database kinds are the ServiceCallbackDispatcher modes that
 * keep a SyncDataBaseApiModel, Delhi the one that keeps a SyncCPFirmwareApiModel; the per-product
 * kinds are the ConnectivityStringCallback operations that tag the model with its product number.
 */
internal object AssetsDownloadType {
    const val riflescopes = 2
    const val ammunition = 4
    const val products = 6
    const val connectivityDelhi = 5
    const val connectivityTokio = 7
    const val connectivitySentosa = 8
}
