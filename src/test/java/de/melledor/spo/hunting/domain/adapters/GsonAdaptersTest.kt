/*
 * Checks how Gson reads and writes Joda DateTime values and connected-product subtypes. Unix
 * seconds become milliseconds on reading and seconds again on writing; the time zone depends on
 * the adapter in use. The offset-keeping converter is registered by hand. The connected-products
 * factory picks the subtype from the "type" field and rejects a value it does not map.
 */
package de.melledor.spo.hunting.domain.adapters

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import de.melledor.spo.hunting.data.adapters.ConnectedProductsApiGsonFactory
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.data.models.connectivity.tokio.TokioApiModel
import de.melledor.spo.hunting.data.models.connectivity.victory.VictoryApiModel
import de.melledor.spo.hunting.domain.models.user.UserModel
import de.melledor.spo.hunting.forecast.models.ForecastHourModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class GsonAdaptersTest {

    /**
     * Nothing is registered on this instance, so any seconds conversion in the first two tests
     * comes from the model classes, not from this builder.
     */
    private val gson = Gson()

    @Test
    fun unixSecondsAreReadAsUtcAndWrittenBack() {
        val user = gson.fromJson("""{"accessToken":"t","lastLogin":1700000000}""", UserModel::class.java)

        // 1700000000 seconds times 1000 gives 1_700_000_000_000 ms; writing divides by 1000 again,
        // as the next assertion checks.
        assertEquals(1_700_000_000_000L, user.lastLogin!!.millis)
        assertEquals(DateTimeZone.UTC, user.lastLogin!!.zone)
        assertEquals(1_700_000_000L, JsonParser.parseString(gson.toJson(user)).asJsonObject["lastLogin"].asLong)
        assertNull(gson.fromJson("""{"lastLogin":null}""", UserModel::class.java).lastLogin)
    }

    @Test
    fun noUtcAdapterKeepsTheInstantInTheDefaultZone() {
        val hour = gson.fromJson("""{"date":1700000000}""", ForecastHourModel::class.java)

        assertEquals(1_700_000_000_000L, hour.date.millis)
        assertEquals(DateTimeZone.getDefault(), hour.date.zone)
    }

    @Test
    fun dateTimeConverterKeepsTheOffset() {
        val converting = GsonBuilder()
            .registerTypeAdapter(DateTime::class.java, DateTimeTypeConverter(DateTimeTypeConverter.DateType.NORMAL))
            .create()
        // A wall time at +02:00, so 2 * 3_600_000 = 7_200_000 ms below checks that the read value
        // keeps the zone and not only the instant.
        val date = DateTime(2024, 3, 31, 1, 30, DateTimeZone.forOffsetHours(2))

        val read = converting.fromJson(converting.toJson(date), DateTime::class.java)

        assertEquals(date.millis, read.millis)
        assertEquals(2 * 3_600_000, read.zone.getOffset(read))
    }

    @Test
    fun connectedProductsAreReadAsTheSubtypeOfTheirType() {
        val api = GsonBuilder().registerTypeAdapterFactory(ConnectedProductsApiGsonFactory.apiModelAdapterFactory).create()
        val listType = object : TypeToken<List<ConnectedProductApiModel>>() {}.type

        // Type 1 must yield VictoryApiModel and type 7 TokioApiModel; the second entry has no
        // "created" and carries an "ssid".
        val products: List<ConnectedProductApiModel> = api.fromJson(
            """[{"type":1,"serialNumber":"V-1","created":1700000000},{"type":7,"serialNumber":"T-7","ssid":"tokio"}]""",
            listType
        )

        assertTrue(products[0] is VictoryApiModel)
        assertEquals(1_700_000_000_000L, products[0].created!!.millis)
        assertEquals("tokio", (products[1] as TokioApiModel).ssid)
        // Writing with the same list type must keep "type" and turn "created" back into seconds.
        val written = JsonParser.parseString(api.toJson(products, listType)).asJsonArray
        assertEquals(7, written[1].asJsonObject["type"].asInt)
        assertEquals(1_700_000_000L, written[0].asJsonObject["created"].asLong)
    }

    @Test(expected = JsonParseException::class)
    fun unknownTypeIsRejected() {
        val api = GsonBuilder().registerTypeAdapterFactory(ConnectedProductsApiGsonFactory.apiModelAdapterFactory).create()
        // A "type" of 9 must make reading throw, not fall back to the base type.
        api.fromJson("""{"type":9}""", ConnectedProductApiModel::class.java)
    }
}
