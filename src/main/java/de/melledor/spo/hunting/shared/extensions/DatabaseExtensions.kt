/*
 * Builds Couchbase Lite queries over documents told apart by a string "type" property. selectQuery
 * is the central builder: it ANDs the conditions, chooses the columns, and adds ordering and a
 * limit, and most other query functions delegate to it. Every row it builds also carries the
 * "deleted" flag and the document id, and full documents come back under the alias "entryModel",
 * which toEntryMap reads. The functions after the base ones are aliases with the same results.
 */
package de.melledor.spo.hunting.shared.extensions

import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.From
import com.couchbase.lite.Limit
import com.couchbase.lite.Meta
import com.couchbase.lite.Ordering
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.Result
import com.couchbase.lite.SelectResult
import com.couchbase.lite.Where

/**
 * Matches offline == true across all types, returning full documents ordered ascending by "id",
 * with no cap on the count.
 */
fun Database.selectOffline(): Limit {
    val where = booleanPropertyEquals("offline", true)
    return selectQuery(
        where,
        null,
        null,
        null,
        null)
}

/**
 * Returns null when the row has no "entryModel" dictionary, for example when the query selected
 * named properties instead of the whole document.
 */
fun Result.toEntryMap(): Map<String, Any>? {
    return this.getDictionary("entryModel")?.toMap()
}

/**
 * Returns the query before ordering and limit so callers can add their own; "id" is compared as a
 * long value.
 */
fun Database.selectByTypeAndId(type: String, id: Long): Where {
    return QueryBuilder.select(
        SelectResult.expression(Expression.all()).`as`("entryModel"),
        SelectResult.property("deleted"),
        SelectResult.expression(Meta.id)
    )
        .from(DataSource.database(this))
        .where(propertyEquals("type", type)
            .and(idEquals(id, "id")))
}

inline fun Database.selectByType(
    type: String,
    neededProperties: List<String>? = null,
    documentsCount: Int? = null,
    sortingProperty: String? = null,
    descending: Boolean? = null,
    vararg whereExp: Expression
): Limit {
    return selectQuery(
        propertyEquals("type", type),
        neededProperties,
        documentsCount,
        sortingProperty,
        descending,
        *whereExp)
}

inline fun Database.selectWhere(type: String, vararg whereExp: Expression): Limit {
    return selectByType(type, null, null, null, null, *whereExp)
}

/**
 * Example: mainWhere type = "ground", neededProperties ["name"], documentsCount 10,
 * sortingProperty "date", descending true gives the columns name, deleted and id, sorted by date
 * descending, with at most 10 rows.
 */
fun Database.selectQuery(
    mainWhere: Expression,
    neededProperties: List<String>?,
    documentsCount: Int?,
    sortingProperty: String?,
    descending: Boolean?,
    vararg whereExp: Expression
): Limit {
    // An empty list selects no document columns, leaving only "deleted" and the id.
    val n1Ql = neededProperties?.let {
        it.map { property ->
            SelectResult.property(property)
        }
    } ?: listOf(
        SelectResult.expression(Expression.all()).`as`("entryModel")
    )
    var finalWhere = mainWhere
    // The extra expressions are ANDed onto mainWhere in the order given; with none, mainWhere
    // alone filters.
    whereExp.forEach { exp -> finalWhere = finalWhere.and(exp) }
    val listOfColumns: ArrayList<SelectResult> = ArrayList(n1Ql)
    // These two columns are always appended after the chosen ones, so row readers can rely on
    // them.
    listOfColumns.add(SelectResult.property("deleted"))
    listOfColumns.add(SelectResult.expression(Meta.id))
    val query = QueryBuilder.select(*listOfColumns.toTypedArray())
    return query
        .from(DataSource.database(this))
        .where(finalWhere)
        .orderBy(Ordering.expression(Expression.property(sortingProperty ?: "id")).apply { if (descending == true) descending() })
        .limit(Expression.intValue(documentsCount ?: Int.MAX_VALUE))
}

fun idEquals(id: Long, propertyName: String) =
        Expression.property(propertyName).equalTo(Expression.longValue(id))

fun propertyEquals(propertyName: String, value: String) =
        Expression.property(propertyName).equalTo(Expression.string(value))

fun booleanPropertyEquals(propertyName: String, value: Boolean) =
    Expression.property(propertyName).equalTo(Expression.booleanValue(value))

// The names under which the databases and caches build their queries and read their rows.

fun Result.resultToMap(): Map<String, Any>? = toEntryMap()

fun Result.toValueMap(): Map<String, Any>? = toEntryMap()

/**
 * Documents of [type], ordered by [sortingProperty] (by "id" when none is given).
 */
fun Database.queryView(type: String, sortingProperty: String? = null): Limit =
    selectByType(type, sortingProperty = sortingProperty)

fun Database.queryRowById(type: String, id: Long): Where = selectByTypeAndId(type, id)

fun Database.queryProducts(type: String, vararg whereExp: Expression): Limit = selectWhere(type, *whereExp)

fun Database.getViewWhere(type: String, vararg whereExp: Expression): Limit = selectWhere(type, *whereExp)

fun Database.queryWhere(
    mainWhere: Expression,
    neededProperties: List<String>?,
    documentsCount: Int?,
    sortingProperty: String?,
    descending: Boolean?,
    vararg whereExp: Expression
): Limit = selectQuery(mainWhere, neededProperties, documentsCount, sortingProperty, descending, *whereExp)

fun Database.buildQuery(
    mainWhere: Expression,
    neededProperties: List<String>?,
    documentsCount: Int?,
    sortingProperty: String?,
    descending: Boolean?,
    vararg whereExp: Expression
): Limit = selectQuery(mainWhere, neededProperties, documentsCount, sortingProperty, descending, *whereExp)

fun whereEquals(propertyName: String, value: String) = propertyEquals(propertyName, value)

infix fun String.propertyHasValue(value: String) = propertyEquals(this, value)

fun columnEquals(propertyName: String, value: Boolean) = booleanPropertyEquals(propertyName, value)

infix fun String.propertyIs(value: Boolean) = booleanPropertyEquals(this, value)

fun equalTo(id: Long, propertyName: String) = idEquals(id, propertyName)

fun propertyEqualTo(id: Long, propertyName: String) = idEquals(id, propertyName)

/**
 * The id of every document in [database]; each row holds it under "id".
 */
fun allDocumentsQuery(database: Database): From =
    QueryBuilder.select(SelectResult.expression(Meta.id)).from(DataSource.database(database))

fun Database.queryAllIds(): From = allDocumentsQuery(this)
