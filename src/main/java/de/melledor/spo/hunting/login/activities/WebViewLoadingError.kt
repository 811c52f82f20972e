/*
 * Records a page load failure with its code, URL and description. The three-argument constructor
 * stamps the record with the current time in milliseconds.
 */
package de.melledor.spo.hunting.login.activities

data class WebViewLoadingError(
    val errorCode: Int,
    val timeStamp: Long,
    val failingUrl: String,
    val description: String
                              )
{
    constructor(errorCode: Int, failingUrl: String, description: String)
        : this(errorCode, System.currentTimeMillis(), failingUrl, description)
}
