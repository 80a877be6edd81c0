// Stands in for the app's own backend (https://api.app.example, which can't be had): a small working server on
// this machine, on the JDK's HttpServer and the app's Gson. It answers POST api/<method> for the methods of the
// Retrofit interface com.umeng.analytics.util.Z0.ApiService in the app's envelope RespResult, keeps what is posted in
// memory for its life, takes what the real server owns from seed.json beside this file, and serves
// placeholder.png for every picture URL it hands out and page.html for every page link. Each area of the backend
// is one Part (its own file).
package server

import cn.yq.days.model.RespResult
import cn.yq.days.util.MyGsonUtil
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.umeng.analytics.util.api.ApiClient
import java.io.File
import java.lang.reflect.Type
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** One area of the backend. It is made anew at each server start and keeps its own state in its fields. */
interface Part {
    /** Adds this part's methods: `r.on("X", "registerUser2") { req -> data }`. */
    fun register(r: Routes)
}

/** A request the backend refuses: the app gets a non-200 envelope with [message] as its `msg` and shows it. */
class Refusal(message: String, val status: Int = 400) : RuntimeException(message)

/** A posted file of a multipart body. */
class Upload(val fileName: String, val bytes: ByteArray)

/** One request: its form fields (form bodies and multipart text parts), its JSON body, its files. */
class Req(val method: String, val form: Map<String, String>, val json: JsonElement?, val files: Map<String, Upload>) {
    /** A form field, or a top-level value of a JSON object body. */
    fun str(key: String): String? = form[key] ?: (json as? JsonObject)?.get(key)?.takeIf { !it.isJsonNull }?.asString
    fun int(key: String): Int? = str(key)?.toIntOrNull()
    fun long(key: String): Long? = str(key)?.toLongOrNull()
    /** A field the method can't do without. */
    fun need(key: String): String = str(key)?.takeIf { it.isNotBlank() } ?: throw Refusal("缺少参数 $key")
    /** The JSON body read as one of the app's models. */
    fun <T> body(type: Type): T = Server.gson.fromJson(json, type)
    inline fun <reified T> body(): T = body(object : TypeToken<T>() {}.type)
}

/** Where the parts put their methods. */
class Routes internal constructor(private val map: MutableMap<String, Pair<String, (Req) -> Any?>>) {
    /** [method] is the Z0.ApiService path name (api/<method>), [label] the HttpService function (for the console). */
    fun on(method: String, label: String, handler: (Req) -> Any?) {
        check(map.put(method, label to handler) == null) { "api/$method is answered twice" }
    }
}

object Server {
    /**
     * The parts of the backend: each part fills its own line (the comment lines keep the parts' lines apart, so
     * their branches merge cleanly).
     */
    private fun newParts(): List<Part> = listOfNotNull(
        // part 1: sign-in and the user, the app's config, uploads and stats
        Accounts(), AppConfig(), Uploads(),
        // part 2: events, categories, remarks, templates, backgrounds, the calendar, the recycle bin
        Events(), EventContent(), Remarks(),
        // part 3: habits, todos, small decisions, the VIP page and orders
        Habits(), Todos(), Decisions(), VipOrders(),
        // part 4: the widget gallery, UGC/beautify, desktop icons, DeskU
        Beautify(), WidgetContent(), DeskU(),
        // part 5: the lovers' space, the guard star
        Lovers(), LoverNotes(), LoverAlbums(), LoverGuard(),
    )

    /** The app's own Gson: what the server writes is what the app parses. */
    val gson get() = MyGsonUtil.getGson()
    private val dir = File("stubs/server")
    private var http: HttpServer? = null
    private var pool: ExecutorService? = null
    private var running: List<Part> = emptyList()
    private val routes = HashMap<String, Pair<String, (Req) -> Any?>>()
    private val files = HashMap<String, ByteArray>()
    private var seedJson = JsonObject()

    /** The base URL it listens at, ending in "/". */
    var baseUrl = ""
        private set

    /**
     * Starts it on a free port of this machine (once per JVM) and points the app at it (`days.api.base_url`);
     * call before the Application is created. Returns the base URL.
     */
    @Synchronized
    fun start(): String {
        if (http != null) return baseUrl
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        baseUrl = "http://localhost:${server.address.port}/"
        seedJson = JsonParser.parseString(File(dir, "seed.json").readText().replace("{base}", baseUrl)).asJsonObject
        routes.clear()
        files.clear()
        running = newParts()
        running.forEach { it.register(Routes(routes)) }
        // one thread: the parts' state needs no locks
        pool = Executors.newSingleThreadExecutor { Thread(it, "backend").apply { isDaemon = true } }
        server.executor = pool
        server.createContext("/") { ex -> ex.use { handle(it) } }
        server.start()
        http = server
        System.setProperty(ApiClient.BASE_URL_PROPERTY, baseUrl)
        println("[backend] listening at $baseUrl (api/<method> of Z0.ApiService, ${routes.size} methods)")
        return baseUrl
    }

    @Synchronized
    fun stop() {
        http?.stop(0)
        pool?.shutdownNow()
        http = null
    }

    /** The running part of that class, for what one part needs of another (e.g. `Server.part<Accounts>()`). */
    inline fun <reified T : Part> part(): T = parts().filterIsInstance<T>().first()
    fun parts(): List<Part> = running

    /** The device's account: the user last signed in, before any sign-in a temporary user. */
    fun user() = part<Accounts>().current()

    /** A top-level section of seed.json. */
    fun seed(section: String): JsonObject = seedJson.getAsJsonObject(section)

    /** One value of a seed section, read as one of the app's models (e.g. `Server.seed<List<SplashItem>>("config", "splashItems")`). */
    inline fun <reified T> seed(section: String, key: String): T =
        gson.fromJson(seed(section).get(key), object : TypeToken<T>() {}.type)

    /** A picture URL it serves (every one shows the placeholder picture). */
    fun pic(name: String = "placeholder.png") = "${baseUrl}pic/$name"

    /** Keeps an uploaded file and returns the URL it serves it at. */
    fun keepFile(key: String, bytes: ByteArray): String {
        files[key] = bytes
        return "${baseUrl}files/$key"
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        when {
            path.startsWith("/pic/") -> send(ex, 200, File(dir, "placeholder.png").readBytes(), "image/png")
            path.startsWith("/page/") -> send(ex, 200, File(dir, "page.html").readBytes(), "text/html; charset=utf-8")
            path.startsWith("/files/") -> files[path.removePrefix("/files/")]
                ?.let { send(ex, 200, it, "application/octet-stream") } ?: send(ex, 404, ByteArray(0), "text/plain")
            path.startsWith("/api/") -> answer(ex, path.removePrefix("/api/"))
            else -> send(ex, 404, ByteArray(0), "text/plain")
        }
    }

    private fun answer(ex: HttpExchange, method: String) {
        val route = routes[method]
        if (route == null) {
            println("[backend] api/$method: no such method here")
            send(ex, 404, ByteArray(0), "text/plain")
            return
        }
        val req = read(method, ex)
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        val resp = try {
            RespResult(route.second(req), 200, "ok", time, 200)
        } catch (e: Refusal) {
            RespResult(null, e.status, e.message, time, e.status)
        } catch (e: Exception) {
            e.printStackTrace()
            println("[backend] api/$method ${route.first}: failed")
            send(ex, 500, ByteArray(0), "text/plain")
            return
        }
        val given = req.form.entries.joinToString(", ") + (req.json?.toString() ?: "") +
            req.files.values.joinToString { " ${it.fileName} (${it.bytes.size} bytes)" }
        println("[backend] api/$method ${route.first}(${given.take(200)}) -> ${resp.status}${if (resp.isSuccess) "" else " " + resp.msg}")
        send(ex, 200, gson.toJson(resp).toByteArray(), "application/json; charset=utf-8")
    }

    private fun send(ex: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    /** Reads a form, JSON or multipart body into one request. */
    private fun read(method: String, ex: HttpExchange): Req {
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val bytes = ex.requestBody.readBytes()
        val form = LinkedHashMap<String, String>()
        val files = LinkedHashMap<String, Upload>()
        var json: JsonElement? = null
        when {
            type.startsWith("application/x-www-form-urlencoded") -> String(bytes, Charsets.UTF_8).split('&').filter { it.isNotEmpty() }.forEach {
                val kv = it.split('=', limit = 2)
                form[URLDecoder.decode(kv[0], "UTF-8")] = URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
            }
            type.startsWith("application/json") -> json = JsonParser.parseString(String(bytes, Charsets.UTF_8))
            type.startsWith("multipart/") -> {
                val boundary = ("--" + type.substringAfter("boundary=").trim('"')).toByteArray()
                for (part in split(bytes, boundary)) {
                    val headEnd = indexOf(part, "\r\n\r\n".toByteArray(), 0)
                    if (headEnd < 0) continue
                    val head = String(part, 0, headEnd)
                    val body = part.copyOfRange(headEnd + 4, part.size - 2) // the part ends in CRLF
                    val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
                    val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                    if (fileName != null) files[name] = Upload(fileName, body) else form[name] = String(body, Charsets.UTF_8)
                }
            }
        }
        return Req(method, form, json, files)
    }

    private fun split(bytes: ByteArray, boundary: ByteArray): List<ByteArray> {
        val parts = ArrayList<ByteArray>()
        var at = indexOf(bytes, boundary, 0)
        while (at >= 0) {
            val start = at + boundary.size + 2 // after the boundary's CRLF
            val next = indexOf(bytes, boundary, start)
            if (next < 0) break
            parts.add(bytes.copyOfRange(start, next))
            at = next
        }
        return parts
    }

    private fun indexOf(bytes: ByteArray, what: ByteArray, from: Int): Int {
        outer@ for (i in from..bytes.size - what.size) {
            for (j in what.indices) if (bytes[i + j] != what[j]) continue@outer
            return i
        }
        return -1
    }
}
