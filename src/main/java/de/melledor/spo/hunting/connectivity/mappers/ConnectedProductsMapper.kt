/*
 * Converts connected-product records between the API data layer and the app's domain models, in
 * both directions, for the Victory, Singapur, Dti4, Delhi, Shanghai, Sentosa and Tokio product
 * families. Inbound, toConnectedProductModel branches on the runtime subclass of the API record.
 * It rejects records without a serial number or name and fills most other missing values with
 * defaults. Outbound, toConnectedProductApiModel copies domain fields back onto freshly built
 * mutable API objects. Media entries travel through the private toMediaModel and toMediaApiModel
 * pair, and parseVersion splits firmware strings when no version model is supplied. Extension
 * functions also convert Delhi and Shanghai settings and zeroing-profile rows between their data
 * and domain shapes, each write function paired with a read function.
 */
package de.melledor.spo.hunting.connectivity.mappers

import at.melledor.ballistik_czso.consts.BallisticBC

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiColorMode
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiDisplayScale
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiIconMode
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiLanguage
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiSettingState
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiShutterMode
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.MediaModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurVersionResponseModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryBallisticConfigurationModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryBallisticUserModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryDisplayConfigurationsModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryMenuSettingsModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryUsageDataModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryUserConfigurationsModel
import de.melledor.spo.hunting.connectivity.models.victory.enums.VictoryDisplayResult
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiApiModel
import de.melledor.spo.hunting.data.models.connectivity.dti4.Dti4ApiModel
import de.melledor.spo.hunting.data.models.connectivity.sentosa.SentosaApiModel
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiApiModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductMediaApiModel
import de.melledor.spo.hunting.data.models.connectivity.singapur.SingapurApiModel
import de.melledor.spo.hunting.data.models.connectivity.tokio.TokioApiModel
import de.melledor.spo.hunting.data.models.connectivity.victory.VictoryApiModel
import de.melledor.spo.hunting.data.models.connectivity.victory.VictoryBallisticConfigurationApiModel
import de.melledor.spo.hunting.data.models.connectivity.victory.VictoryBallisticUserApiModel
import de.melledor.spo.hunting.data.models.connectivity.victory.VictoryDisplayConfigurationsApiModel
import de.melledor.spo.hunting.data.models.connectivity.victory.VictoryMenuSettingsApiModel
import de.melledor.spo.hunting.data.models.connectivity.victory.VictoryUsageDataApiModel
import de.melledor.spo.hunting.data.models.connectivity.victory.VictoryUserConfigurationsApiModel
import de.melledor.spo.hunting.data.models.shared.media.MediaLinksApiModel
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurVersionModel
import de.melledor.spo.hunting.shared.extensions.toEpochMillis

import java.util.UUID

import org.joda.time.DateTime
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiCalibrationMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDisplaySettings
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiGeneralSettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiRecordingMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSceneMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiStatusLED
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiStatusLEDMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTouchlessStandbyState
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomBehaviour
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomSettings
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiProfilesData
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel
import de.melledor.spo.hunting.shared.helpers.ZoomModeHelper

/**
 * Singleton holding no fields; every method builds new objects from its arguments and keeps
 * nothing between calls.
 */
object ConnectedProductsMapper {

    // Splits a firmware version string into its 4-2-4-4 character parts
    private fun parseVersion(version: String): SingapurVersionModel? {
        // find scans for the first run of fourteen word characters anywhere in the string, so any
        // text before or after it is ignored. A string without fourteen consecutive word
        // characters, such as "1.0.0" where the dots break the run, gives no match and therefore
        // null.
        val res = Regex("(\\w{4})(\\w{2})(\\w{4})(\\w{4})").find(version, 0)
        return if (res != null) {
            // Worked trace: "ABCD12EFGHIJKL" gives gui "ABCD", bootloader "V1.2" from the two
            // characters of group 2 joined by a dot, firmware "2020EFGH0000" by wrapping group 3
            // in fixed text, fpga "IJKL", and fwid fixed at 0. Group indices start at 1 because
            // groupValues[0] holds the whole match.
            SingapurVersionModel(
                bootloader = "V${res.groupValues[2][0]}.${res.groupValues[2][1]}",
                gui = res.groupValues[1],
                fpga = res.groupValues[4],
                firmware = "2020" + res.groupValues[3] + "0000",
                fwid = 0
            )
        } else null
    }

    /**
     * Returns null rather than throwing for incomplete input: a missing serial number or name, any
     * missing Victory menu setting, or a subclass the when does not list. The return null
     * statements inside run leave this whole function, because run is inline. Other nullable API
     * fields are replaced with defaults such as empty strings, zero focal length or the current
     * time.
     */
    fun toConnectedProductModel(apiData: ConnectedProductApiModel): ConnectedProductModel? =
        apiData.run {
            // From here on the local id holds the serial number, while this.id is the API record's
            // own id. The branches pass id to serialNumber and this.id to id, so swapping them
            // would silently mix the two identifiers.
            val id = serialNumber ?: return null
            val n = name ?: return null
            // Each domain model's type is set by the branch that builds it, never read from the
            // API record's type string.
            return when (this) {
                is VictoryApiModel -> {
                    // A missing menuSettings block, or any one of its six fields, drops the whole
                    // Victory product. The inner returns and the trailing ?: return null all exit
                    // toConnectedProductModel with null.
                    val settingsModel = menuSettings?.let {
                        VictoryMenuSettingsModel(
                            displayBrightness = it.displayBrightness ?: return null,
                            buttonOrientation = it.buttonOrientation ?: return null,
                            targetMode = it.targetMode ?: return null,
                            unitsInDevice = it.unitsInDevice ?: return null,
                            favouriteBallistic = it.favouriteBallistic ?: return null,
                            favouriteResultDisplay = it.favouriteResultDisplay ?: return null
                        )
                    } ?: return null

                    // When created or modified is absent, each calls DateTime.now() separately, so
                    // the two defaults can differ by a few milliseconds, and every conversion of
                    // the same record yields new timestamps.
                    VictoryModel(
                        id = this.id,
                        name = n,
                        serialNumber = id,
                        created = this.created ?: DateTime.now(),
                        modified = this.modified ?: DateTime.now(),
                        firmwareVersion = firmwareVersion ?: "",
                        type = ConnectedProductType.VictoryRF,
                        lastEditTimestamp = this.lastEditTimestamp,
                        lastSyncTimestamp = this.lastSyncTimestamp,
                        menuSettings = settingsModel,
                        displayConfigurations = VictoryDisplayConfigurationsModel(
                            userConfigurations = this.displayConfigurations?.userConfigurations.orEmpty()
                                .sortedBy { it.positionInDevice }
                                .mapNotNull {
                                    // Entries are first sorted by positionInDevice, with sortedBy
                                    // placing null positions ahead of the rest. Entries with a
                                    // null position are then dropped, so positions [2, null, 0]
                                    // become [0, 2]. setting2 and setting3 are looked up by name
                                    // through valueOf and stay null when the API value is null.
                                    VictoryUserConfigurationsModel(
                                        positionInDevice = it.positionInDevice ?: return@mapNotNull null,
                                        setting2 = it.setting2?.let { v -> VictoryDisplayResult.valueOf(v) },
                                        setting3 = it.setting3?.let { v -> VictoryDisplayResult.valueOf(v) }
                                    )
                                }
                        ),
                        usageData = VictoryUsageDataModel(
                            singleMeasurementsCount = this.usageData?.singleMeasurementsCount,
                            scanMeasurementsCount = this.usageData?.scanMeasurementsCount,
                            avgDistance = this.usageData?.avgDistance,
                            maxDistance = this.usageData?.maxDistance,
                            minDistance = this.usageData?.minDistance
                        ),
                        ballisticConfigurations = VictoryBallisticConfigurationModel(
                            userProfiles = this.ballisticConfigurations?.userProfiles.orEmpty()
                                .sortedBy { it.positionInDevice }
                                .mapNotNull {
                                    // A ballistic profile is dropped when id, bc, v0, gx,
                                    // sightInRange, scopeHeight or clicks is null. name may stay
                                    // null, and a null positionInDevice becomes 0 instead of
                                    // dropping the entry. Sorting runs before that replacement, so
                                    // such an entry sorts first. gx is turned into a BallisticBC
                                    // through getByApiValue.
                                    VictoryBallisticUserModel(
                                        id = it.id ?: return@mapNotNull null,
                                        name = it.name,
                                        bc = it.bc ?: return@mapNotNull null,
                                        v0 = it.v0 ?: return@mapNotNull null,
                                        gx = BallisticBC.getByApiValue(it.gx ?: return@mapNotNull null),
                                        sightInRange = it.sightInRange ?: return@mapNotNull null,
                                        scopeHeight = it.scopeHeight ?: return@mapNotNull null,
                                        clicks = it.clicks ?: return@mapNotNull null,
                                        positionInDevice = it.positionInDevice ?: 0
                                    )
                                }
                        )
                    )
                }
                is SingapurApiModel -> {
                    // Product numbers 527017 and 527018 are mapped to Dti4Model
                    if (this.productNumber?.matches(Regex("52701[7-8].*")) == true) {
                        // Reached only when productNumber begins with one of those numbers,
                        // because matches tests the whole string and the pattern ends in .*; a
                        // null productNumber compares false and falls to SingapurModel. created,
                        // modified, type, timestamps and files are not passed, so they take the
                        // Dti4Model constructor defaults. Firmware falls back to "1.0.0", and
                        // productVersionModel is copied without the parseVersion fallback.
                        Dti4Model(
                            id = this.id,
                            serialNumber = id,
                            name = this.name ?: "",
                            productName = this.productName ?: "",
                            firmwareVersion = this.firmwareVersion ?: "1.0.0",
                            ssid = this.ssid ?: "",
                            focalLength = this.focalLength ?: 0,
                            password = this.password,
                            productVersionModel = this.productVersionModel,
                            productNumber = this.productNumber ?: ""
                        )
                    } else {
                        // Media files are converted one by one through toMediaModel, and a null
                        // list stays null. When the API has no productVersionModel, one is derived
                        // from the firmware string by parseVersion, which yields null for strings
                        // without fourteen consecutive word characters.
                        SingapurModel(
                            id = this.id,
                            name = this.name ?: return null,
                            productName = this.productName ?: "",
                            serialNumber = id,
                            created = this.created ?: DateTime.now(),
                            modified = this.modified ?: DateTime.now(),
                            firmwareVersion = this.firmwareVersion ?: "",
                            type = ConnectedProductType.Singapur,
                            lastEditTimestamp = this.lastEditTimestamp,
                            lastSyncTimestamp = this.lastSyncTimestamp,
                            ssid = this.ssid ?: "",
                            password = this.password,
                            productNumber = this.productNumber ?: "",
                            focalLength = this.focalLength ?: 0,
                            files = this.files?.map { it.toMediaModel() },
                            productVersionModel = this.productVersionModel ?: parseVersion(this.firmwareVersion ?: "")
                        )
                    }
                }
                is DelhiApiModel -> {
                    // Unlike the Singapur family, no product name, product number, focal length or
                    // version model is passed. Missing firmware defaults to "1.0.0", as in
                    // Sentosa.
                    DelhiModel(
                        id = this.id,
                        name = this.name ?: "",
                        serialNumber = this.serialNumber ?: "12345678",
                        modified = this.modified ?: DateTime.now(),
                        firmwareVersion = this.firmwareVersion ?: "1.0.0",
                        created = this.created ?: DateTime.now(),
                        type = ConnectedProductType.Delhi,
                        lastEditTimestamp = this.lastEditTimestamp,
                        lastSyncTimestamp = this.lastSyncTimestamp,
                        ssid = this.ssid ?: "",
                        password = this.password,
                        files = this.files?.map { it.toMediaModel() }
                    )
                }
                is ShanghaiApiModel -> {
                    // No ssid, password or files are passed for Shanghai. Only identity,
                    // timestamps and product descriptor fields are mapped.
                    ShanghaiModel(
                        id = this.id,
                        name = this.name ?: "",
                        serialNumber = this.serialNumber ?: "",
                        modified = this.modified ?: DateTime.now(),
                        firmwareVersion = this.firmwareVersion ?: "",
                        created = this.created ?: DateTime.now(),
                        type = ConnectedProductType.Shanghai,
                        lastEditTimestamp = this.lastEditTimestamp,
                        lastSyncTimestamp = this.lastSyncTimestamp,
                        productName = this.productName ?: "",
                        focalLength = this.focalLength ?: 0,
                        productNumber = this.productNumber ?: ""
                    )
                }
                is SentosaApiModel -> {
                    // Sentosa replaces a null password with an empty string, as Tokio does, while
                    // Singapur, Delhi and Dti4 pass the nullable value through.
                    SentosaModel(
                        id = this.id,
                        name = this.name ?: "",
                        productName = this.productName ?: "",
                        serialNumber = this.serialNumber ?: "12345678",
                        modified = this.modified ?: DateTime.now(),
                        firmwareVersion = this.firmwareVersion ?: "1.0.0",
                        created = this.created ?: DateTime.now(),
                        type = ConnectedProductType.Sentosa,
                        lastEditTimestamp = this.lastEditTimestamp,
                        lastSyncTimestamp = this.lastSyncTimestamp,
                        ssid = this.ssid ?: "",
                        password = this.password ?: "",
                        files = this.files?.map { it.toMediaModel() },
                        productNumber = this.productNumber ?: ""
                    )
                }
                is Dti4ApiModel -> {
                    // A record arriving as Dti4ApiModel gets type Dti4 and the full field set.
                    // That includes files and the parseVersion fallback for a missing version
                    // model, which the Dti4 built in the Singapur branch lacks.
                    Dti4Model(
                        id = this.id,
                        name = n,
                        productName = this.productName ?: "",
                        serialNumber = id,
                        modified = this.modified ?: DateTime.now(),
                        firmwareVersion = this.firmwareVersion ?: "",
                        created = this.created ?: DateTime.now(),
                        type = ConnectedProductType.Dti4,
                        lastEditTimestamp = this.lastEditTimestamp,
                        lastSyncTimestamp = this.lastSyncTimestamp,
                        ssid = this.ssid ?: "",
                        password = this.password,
                        productNumber = productNumber ?: "",
                        focalLength = this.focalLength ?: 0,
                        productVersionModel = this.productVersionModel ?: parseVersion(this.firmwareVersion ?: ""),
                        files = this.files?.map { it.toMediaModel() }
                    )
                }
                is TokioApiModel -> {
                    // productVersionModel is copied as is with no parseVersion fallback, so a
                    // missing value stays null here.
                    TokioModel(
                        id = this.id,
                        name = this.name ?: "",
                        productName = this.productName ?: "",
                        serialNumber = this.serialNumber ?: "",
                        modified = this.modified ?: DateTime.now(),
                        firmwareVersion = this.firmwareVersion ?: "",
                        created = this.created ?: DateTime.now(),
                        type = ConnectedProductType.Tokio,
                        lastEditTimestamp = this.lastEditTimestamp,
                        lastSyncTimestamp = this.lastSyncTimestamp,
                        ssid = this.ssid ?: "",
                        password = this.password ?: "",
                        productNumber = this.productNumber ?: "",
                        focalLength = focalLength ?: 0,
                        files = this.files?.map { it.toMediaModel() },
                        productVersionModel = productVersionModel
                    )
                }
                else -> null
            }
        }

    /**
     * Builds a new mutable API object for each domain subclass and assigns fields through apply;
     * any other subclass throws NotImplementedError. Victory, Singapur and Dti4 take their type
     * string from model.type.value. Delhi, Shanghai, Sentosa and Tokio write a fixed
     * ConnectedProductType value for their family.
     */
    fun toConnectedProductApiModel(model: ConnectedProductModel): ConnectedProductApiModel = when (model) {
        is VictoryModel -> {
            // The nested Victory blocks are rebuilt from the non-null domain objects. The API
            // model therefore always carries menuSettings, usageData, displayConfigurations and
            // ballisticConfigurations, even when the usage counters inside them are null.
            VictoryApiModel().apply {
                id = model.id
                name = model.name
                serialNumber = model.serialNumber
                modified = model.modified
                created = model.created
                firmwareVersion = model.firmwareVersion
                type = model.type.value
                lastSyncTimestamp = model.lastSyncTimestamp
                lastEditTimestamp = model.lastEditTimestamp
                displayConfigurations = VictoryDisplayConfigurationsApiModel().apply {
                    // Display configurations keep their stored positionInDevice, since the index
                    // from mapIndexed is ignored. Each setting goes out as the enum's id, or null
                    // when unset.
                    userConfigurations = model.displayConfigurations.userConfigurations.mapIndexed { _, it ->
                        VictoryUserConfigurationsApiModel().apply {
                            positionInDevice = it.positionInDevice
                            setting2 = it.setting2?.id
                            setting3 = it.setting3?.id
                        }
                    }
                }
                menuSettings = VictoryMenuSettingsApiModel().apply {
                    displayBrightness = model.menuSettings.displayBrightness
                    buttonOrientation = model.menuSettings.buttonOrientation
                    targetMode = model.menuSettings.targetMode
                    unitsInDevice = model.menuSettings.unitsInDevice
                    favouriteBallistic = model.menuSettings.favouriteBallistic
                    favouriteResultDisplay = model.menuSettings.favouriteResultDisplay
                }
                usageData = VictoryUsageDataApiModel().apply {
                    singleMeasurementsCount = model.usageData.singleMeasurementsCount
                    scanMeasurementsCount = model.usageData.scanMeasurementsCount
                    avgDistance = model.usageData.avgDistance
                    maxDistance = model.usageData.maxDistance
                    minDistance = model.usageData.minDistance
                }
                ballisticConfigurations = VictoryBallisticConfigurationApiModel().apply {
                    // Ballistic profiles are renumbered by list position instead of keeping
                    // positionInDevice. After a read has sorted device positions [3, 7, 1] into
                    // [1, 3, 7], writing sends 0, 1, 2. gx is written as the calculationValue of
                    // its BallisticBC.
                    userProfiles = model.ballisticConfigurations.userProfiles.mapIndexed { idx, it ->
                        VictoryBallisticUserApiModel().apply {
                            id = it.id
                            name = it.name
                            bc = it.bc
                            v0 = it.v0
                            gx = it.gx.calculationValue
                            sightInRange = it.sightInRange
                            scopeHeight = it.scopeHeight
                            clicks = it.clicks
                            positionInDevice = idx
                        }
                    }
                }
            }
        }
        is SingapurModel -> {
            // Mirrors the Dti4 branch below field for field. Files pass through toMediaApiModel,
            // and a null list stays null.
            SingapurApiModel().apply {
                id = model.id
                name = model.name
                serialNumber = model.serialNumber
                modified = model.modified
                firmwareVersion = model.firmwareVersion
                created = model.created
                type = model.type.value
                lastSyncTimestamp = model.lastSyncTimestamp
                lastEditTimestamp = model.lastEditTimestamp
                ssid = model.ssid
                password = model.password
                files = model.files?.map { it.toMediaApiModel() }
                productVersionModel = model.productVersionModel
                productName = model.productName
                focalLength = model.focalLength
                productNumber = model.productNumber
            }
        }
        is Dti4Model -> {
            // productVersionModel is written as held, which may be the value parseVersion derived
            // on read. In that case the derived version is sent to the API alongside the firmware
            // string it came from.
            Dti4ApiModel().apply {
                id = model.id
                name = model.name
                serialNumber = model.serialNumber
                modified = model.modified
                firmwareVersion = model.firmwareVersion
                created = model.created
                type = model.type.value
                lastSyncTimestamp = model.lastSyncTimestamp
                lastEditTimestamp = model.lastEditTimestamp
                ssid = model.ssid
                password = model.password
                files = model.files?.map { it.toMediaApiModel() }
                productVersionModel = model.productVersionModel
                productName = model.productName
                focalLength = model.focalLength
                productNumber = model.productNumber
            }
        }
        is DelhiModel -> {
            // Delhi sends only identity, timestamps, network credentials and files. Its type is
            // fixed to Delhi regardless of model.type.
            DelhiApiModel().apply {
                id = model.id
                name = model.name
                serialNumber = model.serialNumber
                modified = model.modified
                firmwareVersion = model.firmwareVersion
                created = model.created
                type = ConnectedProductType.Delhi.value
                lastSyncTimestamp = model.lastSyncTimestamp
                lastEditTimestamp = model.lastEditTimestamp
                ssid = model.ssid
                password = model.password
                files = model.files?.map { it.toMediaApiModel() }
            }
        }
        is ShanghaiModel -> {
            // Shanghai outbound carries no ssid, password or files, matching what the inbound
            // branch reads.
            ShanghaiApiModel().apply {
                id = model.id
                name = model.name
                serialNumber = model.serialNumber
                modified = model.modified
                firmwareVersion = model.firmwareVersion
                created = model.created
                type = ConnectedProductType.Shanghai.value
                lastSyncTimestamp = model.lastSyncTimestamp
                lastEditTimestamp = model.lastEditTimestamp
                productName = model.productName
                focalLength = model.focalLength
                productNumber = model.productNumber
            }
        }
        is SentosaModel -> {
            // deleted is set to false on every outbound Sentosa record, as it is for Tokio.
            SentosaApiModel().apply {
                id = model.id
                name = model.name
                serialNumber = model.serialNumber
                modified = model.modified
                firmwareVersion = model.firmwareVersion
                created = model.created
                type = ConnectedProductType.Sentosa.value
                lastSyncTimestamp = model.lastSyncTimestamp
                lastEditTimestamp = model.lastEditTimestamp
                ssid = model.ssid
                password = model.password
                productName = model.productName
                deleted = false
                files = model.files?.map { it.toMediaApiModel() }
                productNumber = model.productNumber
            }
        }
        is TokioModel -> {
            TokioApiModel().apply {
                id = model.id
                name = model.name
                serialNumber = model.serialNumber
                modified = model.modified
                firmwareVersion = model.firmwareVersion
                created = model.created
                type = ConnectedProductType.Tokio.value
                lastSyncTimestamp = model.lastSyncTimestamp
                lastEditTimestamp = model.lastEditTimestamp
                ssid = model.ssid
                password = model.password
                productName = model.productName
                deleted = false
                focalLength = model.focalLength
                files = model.files?.map { it.toMediaApiModel() }
                focalLength = model.focalLength
                productNumber = model.productNumber
            }
        }
        else -> throw NotImplementedError()
    }

    /**
     * Builds a local MediaModel from an API media entry. The API entry's id becomes modelID, while
     * the local id is the negated current time in milliseconds, so a clock reading of 1000 ms
     * gives id -1000. Each call also draws a fresh random syncId, so converting the same API entry
     * twice gives two entries with different syncIds.
     */
    private fun ConnectedProductMediaApiModel.toMediaModel(): MediaModel = MediaModel().apply {
        entryId = this@toMediaModel.entryId
        deleted = false
        modelID = this@toMediaModel.id
        id = -DateTime.now().toEpochMillis()
        syncId = UUID.randomUUID().toString()
        // url is set only when links is present; otherwise it keeps the MediaModel default.
        this@toMediaModel.links?.let { url = it.content }
        offline = false
        created = this@toMediaModel.created
        // A missing date defaults to the current time, while created is copied even when null.
        date = this@toMediaModel.date ?: DateTime.now()
        type = this@toMediaModel.mediaType
        fileName = this@toMediaModel.filename
    }

    /**
     * Reverse of toMediaModel: modelID goes back as id, so neither the negative local id nor the
     * syncId is sent. A missing created falls back to date, and modified is always stamped with
     * the current time. links is always a new MediaLinksApiModel, even when url is null.
     */
    private fun MediaModel.toMediaApiModel(): ConnectedProductMediaApiModel = ConnectedProductMediaApiModel().apply {
        created = this@toMediaApiModel.created ?: this@toMediaApiModel.date
        date = this@toMediaApiModel.date
        id = this@toMediaApiModel.modelID
        entryId = this@toMediaApiModel.entryId
        mediaType = this@toMediaApiModel.type
        modified = DateTime.now()
        links = MediaLinksApiModel().apply {
            content = this@toMediaApiModel.url
        }
        filename = this@toMediaApiModel.fileName
    }

    /**
     * Copies the five fields of a device version response one to one. Unlike parseVersion, fwid
     * comes from the response instead of being fixed at 0.
     */
    fun toVersionModel(version: SingapurVersionResponseModel): SingapurVersionModel {
        return SingapurVersionModel(
            bootloader = version.bootloader,
            gui = version.gui,
            fpga = version.fpga,
            firmware = version.firmware,
            fwid = version.fwid
        )
    }

    /**
     * Resolves each stored integer setting to its enum through getInstance and carries
     * connectedProductId over as id. toShanghaiSettingsDataModel writes the same fields back as
     * .id, so the pair round-trips as far as getInstance and id agree.
     */
    fun ShanghaiSettingsDataModel.toSettingsModel():ShanghaiSettingsModel {
        return ShanghaiSettingsModel(
            id = connectedProductId ,
            language = ShanghaiLanguage.getInstance(language),
            brightness = ShanghaiDisplayScale.getInstance(brightness),
            contrast = ShanghaiDisplayScale.getInstance(contrast),
            colorMode = ShanghaiColorMode.getInstance(colorMode),
            iconMode =ShanghaiIconMode.getInstance(iconMode),
            contrastBoostMode = ShanghaiSettingState.getInstance(contrastBoostMode),
            standByMode =ShanghaiSettingState.getInstance(standByMode),
            shutterMode = ShanghaiShutterMode.getInstance(shutterMode)
        )}
}

/**
 * Builds a data model holding exactly one profile from the general settings. profileName and id
 * become that profile's name and profileOrder, while connectedProductId comes from the settings'
 * own id. Brightness and contrast levels are stored one lower, so level 3 becomes 2, matching the
 * +1 in toDelhiGeneralSettingsModel. The colour scheme is written as the enum's ordinal, so
 * reordering DelhiColorSchemeMode entries changes the stored values.
 */
fun DelhiGeneralSettingsModel.toDelhiSettingsDataModel(
    profileName: String,
    id: Int
): DelhiSettingsDataModel {
    // isAutomatedBrightnessControllOn is written from the model. The read side does not use this
    // stored value and sets isAutomatedBrightness to false.
    return DelhiSettingsDataModel(
        connectedProductId = this.id,
        profilesData = DelhiProfilesData(
            profiles = listOf(
                DelhiSettingsData(
                    name = profileName,
                    profileOrder = id,
                    recordingMode = recordingMode.id,
                    isAutomatedBrightnessControllOn = displaySettings.isAutomatedBrightness,
                    brightness = displaySettings.brightnessLevel - 1,
                    contrast = displaySettings.contrastLevel - 1,
                    nucCalibration = nucCalibration.id,
                    sceneMode = sceneMode.id,
                    isMicrophoneRecordingOn = isMicrophoneEnabled,
                    isTouchlessStandbyOn = touchlessStandbyState.isActive,
                    touchlessStandbyDurationInSec = touchlessStandbyState.time,
                    statusLed = delhiStatusLED.mode.id,
                    statusLEDBrightness = delhiStatusLED.brightness,
                    isGpsOn = isGPSEnabled,
                    mainZoomStep = zoomSettings.zoomMode.step,
                    mainZoomBehaviour = zoomSettings.zoomBehaviour.id,
                    colorScheme = delhiColorScheme.ordinal,
                    customColorSchemes = customColorSchemes
                )
            )
        )
    )
}

/**
 * Field-by-field inverse of toSettingsModel: each enum goes out as its id, and id becomes
 * connectedProductId.
 */
fun ShanghaiSettingsModel.toShanghaiSettingsDataModel(): ShanghaiSettingsDataModel {
    return ShanghaiSettingsDataModel(
        connectedProductId = id,
        language = language.id,
        brightness = brightness.id,
        contrast = contrast.id,
        colorMode = colorMode.id,
        iconMode = iconMode.id,
        contrastBoostMode = contrastBoostMode.id,
        standByMode = standByMode.id,
        shutterMode = shutterMode.id
    )
}

/**
 * Passes productId and profilesNames positionally, so the constructor's parameter order decides
 * which field each one lands in. toZeroingProfileRowItemModel uses named arguments for the
 * reverse.
 */
fun ZeroingProfileRowItemModel.toZeroingProfileRowItemDataModel(): ZeroingProfileRowItemDataModel {
    return ZeroingProfileRowItemDataModel(productId, profilesNames)
}

// <-- Convert response to Model
//region Delhi
fun DelhiSettingsDataModel.toDelhiGeneralSettingsModel(
    profileNumber: Int
): DelhiGeneralSettingsModel {
    // A null or empty profile list yields a model with only the product id set; every other
    // setting keeps its constructor default.
    return if (profilesData.profiles.isNullOrEmpty()) {
        DelhiGeneralSettingsModel(id = connectedProductId)
    } else {
        // A negative profileNumber passes this check, and the index lookup then throws. When
        // profileNumber is past the end, the result carries the product id as its id plus the first
        // profile's custom colour schemes.
        if (profilesData.profiles.size > profileNumber) {
            // profileNumber is a zero-based index into the profiles list, so 0 selects the first
            // profile.
            val currentProfile = profilesData.profiles[profileNumber]

            // Only the selected profile's values are read, except customColorSchemes, which always
            // come from the first profile whatever profileNumber is. Brightness and contrast are
            // raised by one, undoing the -1 in toDelhiSettingsDataModel. The touchless standby
            // duration fills both spinnerTime and time.
            DelhiGeneralSettingsModel(
                id = connectedProductId,
                recordingMode = DelhiRecordingMode.getInstance(currentProfile.recordingMode),
                displaySettings = DelhiDisplaySettings(
                    isAutomatedBrightness = false,
                    brightnessLevel = currentProfile.brightness + 1,
                    contrastLevel = currentProfile.contrast + 1
                ),
                nucCalibration = DelhiCalibrationMode.getInstance(currentProfile.nucCalibration),
                sceneMode = DelhiSceneMode.getInstance(currentProfile.sceneMode),
                isMicrophoneEnabled = currentProfile.isMicrophoneRecordingOn,
                touchlessStandbyState = DelhiTouchlessStandbyState(
                    isActive = currentProfile.isTouchlessStandbyOn,
                    spinnerTime = currentProfile.touchlessStandbyDurationInSec,
                    time = currentProfile.touchlessStandbyDurationInSec
                ),
                delhiColorScheme = DelhiColorSchemeMode.getInstance(currentProfile.colorScheme),
                delhiStatusLED = DelhiStatusLED(
                    mode = DelhiStatusLEDMode.getInstance(currentProfile.statusLed),
                    brightness = currentProfile.statusLEDBrightness
                ),
                isGPSEnabled = currentProfile.isGpsOn,
                zoomSettings = DelhiZoomSettings(
                    zoomMode = DelhiZoomMode.getInstance(currentProfile.mainZoomStep),
                    zoomBehaviour = DelhiZoomBehaviour.getInstance(currentProfile.mainZoomBehaviour),
                    zoomPosition = with(ZoomModeHelper) {
                        // zoomPosition is not taken from the stored data. ZoomModeHelper derives
                        // it from 0f and the zoom mode resolved from mainZoomStep, the same mode
                        // used for zoomMode just above.
                        0f.toZoomSteps(DelhiZoomMode.getInstance(currentProfile.mainZoomStep))
                    }
                ),
                customColorSchemes = profilesData.profiles[0].customColorSchemes
            )
        } else
            DelhiGeneralSettingsModel(
                id = connectedProductId,
                customColorSchemes = profilesData.profiles[0].customColorSchemes
            )
    }
}
//endregion
//region Shanghai
fun ZeroingProfileRowItemDataModel.toZeroingProfileRowItemModel(): ZeroingProfileRowItemModel {
    // Maps connectedProductId to productId and profileNames to profilesNames, the reverse of
    // toZeroingProfileRowItemDataModel.
    return ZeroingProfileRowItemModel(
        productId = connectedProductId,
        profilesNames = profileNames
    )
}
//endregion
