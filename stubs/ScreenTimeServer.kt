// Stand-in for the user's own screen-time server, which this machine lacks (see README.md).
// It keeps what devices upload in memory: POST /upload takes a DeviceFullData and merges its
// reports by day into that device's; GET /summary answers one DeviceSummary per device.
package de.cyrerel.screenity.stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import de.cyrerel.screenity.DeviceFullData
import de.cyrerel.screenity.DeviceSummary
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap

class ScreenTimeServer(port: Int) {
    private val gson = Gson()
    private val devices = ConcurrentHashMap<String, DeviceFullData>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = server.address.port

    init {
        server.createContext("/upload") { exchange ->
            answer(exchange, "POST") { body ->
                val upload = gson.fromJson(body, DeviceFullData::class.java)
                // a day sent again replaces that day; the latest name wins
                devices.compute(upload.device_id) { _, known ->
                    upload.copy(reports = known?.reports.orEmpty() + upload.reports)
                }
                "{}"
            }
        }
        server.createContext("/summary") { exchange ->
            answer(exchange, "GET") {
                val today = LocalDate.now().toString()
                gson.toJson(devices.values.map { device ->
                    DeviceSummary(
                        device_id = device.device_id,
                        device_name = device.device_name,
                        total_screen_time_hours = device.reports.values.sumOf { it.totalMs } / 3_600_000.0,
                        today_ms = device.reports[today]?.totalMs ?: 0,
                        reports = device.reports
                    )
                })
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange, method: String, respond: (String) -> String) {
        val (status, body) = try {
            if (exchange.requestMethod != method) 405 to "" else 200 to respond(exchange.requestBody.reader().readText())
        } catch (e: RuntimeException) {
            400 to ""
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

fun main(args: Array<String>) {
    val server = ScreenTimeServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Stand-in server listening on http://127.0.0.1:${server.port}")
}
