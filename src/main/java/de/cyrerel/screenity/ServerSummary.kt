package de.cyrerel.screenity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Holt die Geräteübersicht vom Server; wirft bei jedem Fehler
suspend fun getSummaryFromServer(url: String): List<DeviceSummary> = withContext(Dispatchers.IO) {
    val connection = URL("$url/summary").openConnection() as HttpURLConnection
    try {
        if (connection.responseCode != HttpURLConnection.HTTP_OK) {
            throw IOException("HTTP ${connection.responseCode} ${connection.responseMessage}")
        }
        val type = object : TypeToken<List<DeviceSummary>>() {}.type
        connection.inputStream.bufferedReader().use { Gson().fromJson<List<DeviceSummary>>(it, type) }
            ?: throw IOException("Leere Antwort")
    } finally {
        connection.disconnect()
    }
}
