/*
 * Stand-in for DailyFood's backend, which can't be had here: a small HTTP server on 127.0.0.1
 * (the JDK's com.sun.net.httpserver, JSON through Moshi) serving the endpoints that the app calls,
 * written from the app's Retrofit interfaces and DTOs. It keeps users, sessions, tokens, carts and
 * orders in memory and reads its vendors and menus from stubs/backend-data.json. The tests and the
 * README's start command run it in-process.
 */
package stubs

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.BasicStroke
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO

class StubBackend(port: Int = 0) {
    class User(val id: Int, val name: String, val email: String, val phone: String, val address: String, val password: String)
    class CartLine(val menu: Map<String, Any?>, var quantity: Int)

    private val moshi = Moshi.Builder().build()
    private val json = moshi.adapter(Any::class.java)
    private val random = SecureRandom()
    private val data = json.fromJson(File(DATA_FILE).readText()) as Map<*, *>

    @Suppress("UNCHECKED_CAST")
    val vendors = data["vendors"] as List<Map<String, Any?>>

    @Suppress("UNCHECKED_CAST")
    val menus = data["menus"] as List<Map<String, Any?>>

    /** Session id to the CAPTCHA code last shown to that session. */
    val captchas = mutableMapOf<String, String>()
    val users = mutableListOf<User>()
    val tokens = mutableMapOf<String, User>()
    val carts = mutableMapOf<User, MutableList<CartLine>>()
    private var orderCount = 0
    private var server: HttpServer? = null
    private var boundPort = port

    val baseUrl: String get() = "http://127.0.0.1:$boundPort/"

    /** Starts serving; after stop, it starts again on the same port. */
    @Synchronized
    fun start(): StubBackend {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", boundPort), 0)
        boundPort = server.address.port
        server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        server.start()
        this.server = server
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    private class Reply(val status: Int, val body: Any?, val contentType: String = "application/json")

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            route(exchange)
        } catch (e: Exception) {
            Reply(400, mapOf("success" to false, "message" to "Permintaan tidak valid: ${e.message}"))
        }
        val bytes = reply.body as? ByteArray ?: json.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Reply {
        val session = session(exchange)
        val path = exchange.requestURI.path.trim('/')
        val method = exchange.requestMethod
        val body: Map<*, *> = if (method == "POST") {
            exchange.requestBody.readBytes().decodeToString().takeIf { it.isNotBlank() }
                ?.let { json.fromJson(it) as Map<*, *> } ?: emptyMap<Any, Any>()
        } else emptyMap<Any, Any>()
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val user = token?.let { tokens[it] }
        // A cart read without any token answers an empty cart; with an unknown token it is refused.
        val needsToken = path in TOKEN_PATHS || path == "api/cart/get" && exchange.requestHeaders.containsKey("Authorization")
        val segments = path.split('/')
        return when {
            method == "GET" && path == "user/captcha" -> captcha(session)
            method == "POST" && path == "user/register" -> register(session, body)
            method == "POST" && path == "user/login" -> login(body)
            needsToken ->
                if (user == null) Reply(401, mapOf("success" to false, "message" to "Sesi berakhir, silakan login kembali"))
                else authenticated(method, path, user, token!!, body)
            method == "GET" && path == "api/cart/get" -> Reply(200, cartBody(emptyList()))
            method == "GET" && path == "api/vendors" ->
                Reply(200, mapOf("success" to true, "vendors" to vendors.map(::vendorJson), "count" to vendors.size))
            method == "GET" && segments.size == 4 && path.startsWith("api/vendors/by-area/") -> {
                val areaId = segments[3].toInt()
                Reply(200, mapOf("success" to true, "area_id" to areaId, "vendors" to vendors.filter { number(it["area_id"]) == areaId }.map(::vendorJson)))
            }
            method == "GET" && segments.size == 3 && segments[1] == "vendors" -> {
                val vendor = vendors.find { number(it["id"]) == segments[2].toInt() }
                Reply(200, mapOf("success" to (vendor != null), "vendor" to vendor?.let(::vendorJson), "message" to if (vendor == null) "Vendor tidak ditemukan" else null))
            }
            method == "GET" && segments.size == 4 && segments[1] == "vendors" && segments[3] == "menus" ->
                Reply(200, mapOf("success" to true, "menus" to menus.filter { number(it["vendor_id"]) == segments[2].toInt() }))
            else -> Reply(404, mapOf("success" to false, "message" to "Tidak ditemukan: /$path"))
        }
    }

    private fun authenticated(method: String, path: String, user: User, token: String, body: Map<*, *>): Reply = when {
        method == "GET" && path == "user/profile" -> Reply(200, mapOf("success" to true, "data" to userJson(user)))
        method == "POST" && path == "user/logout" -> {
            tokens.remove(token)
            Reply(200, mapOf("success" to true, "message" to "Logout berhasil"))
        }
        method == "GET" && path == "api/cart/get" -> Reply(200, cartBody(cart(user)))
        method == "POST" && path == "api/cart/add" -> addToCart(user, body)
        method == "POST" && path == "api/cart/remove" -> {
            val cart = cart(user)
            cart.removeAll { number(it.menu["id"]) == number(body["menu_id"]) }
            Reply(200, cartBody(cart, "Menu dihapus dari keranjang"))
        }
        method == "POST" && path == "api/checkout/process" -> checkout(user, body)
        else -> Reply(404, mapOf("success" to false, "message" to "Tidak ditemukan: /$path"))
    }

    /** The session cookie: a new session is started for a request that brings none we know. */
    private fun session(exchange: HttpExchange): String {
        val known = exchange.requestHeaders["Cookie"].orEmpty()
            .flatMap { it.split(';') }
            .map { it.trim().split('=', limit = 2) }
            .firstOrNull { it.size == 2 && it[0] == SESSION_COOKIE && it[1] in captchas }?.get(1)
        if (known != null) return known
        val id = UUID.randomUUID().toString()
        captchas[id] = ""
        exchange.responseHeaders.add("Set-Cookie", "$SESSION_COOKIE=$id; Path=/; HttpOnly")
        return id
    }

    private fun captcha(session: String): Reply {
        val code = (1..6).map { CAPTCHA_CHARS[random.nextInt(CAPTCHA_CHARS.length)] }.joinToString("")
        captchas[session] = code
        System.setProperty("java.awt.headless", "true")
        val image = BufferedImage(180, 60, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(0xFFF8E1)
        g.fillRect(0, 0, image.width, image.height)
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        g.color = Color(0x33691E)
        g.stroke = BasicStroke(2f)
        repeat(4) { g.drawLine(random.nextInt(180), random.nextInt(60), random.nextInt(180), random.nextInt(60)) }
        g.font = Font(Font.SANS_SERIF, Font.BOLD, 34)
        code.forEachIndexed { i, c -> g.drawString(c.toString(), 12 + i * 27, 42 + random.nextInt(7) - 3) }
        g.dispose()
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return Reply(200, png, "image/png")
    }

    private fun register(session: String, body: Map<*, *>): Reply {
        val fields = listOf("name", "email", "phone", "address", "password", "captcha")
            .associateWith { (body[it] as? String)?.trim().orEmpty() }
        val errors = linkedMapOf<String, List<String>>()
        val shown = captchas[session].orEmpty()
        // A CAPTCHA is good for one try.
        captchas[session] = ""
        if (shown.isEmpty() || !fields.getValue("captcha").equals(shown, ignoreCase = true)) {
            errors["captcha"] = listOf("Kode CAPTCHA salah")
        }
        fields.filter { it.value.isEmpty() && it.key != "captcha" }.forEach { errors[it.key] = listOf("Kolom ${it.key} wajib diisi") }
        if (body["password_confirmation"] != body["password"]) {
            errors["password"] = listOf("Konfirmasi password tidak sama")
        }
        if (users.any { it.email.equals(fields["email"], ignoreCase = true) }) {
            errors["email"] = listOf("Email sudah terdaftar")
        }
        if (errors.isNotEmpty()) {
            return Reply(200, mapOf("success" to false, "message" to errors.values.first().first(), "errors" to errors))
        }
        val user = User(
            users.size + 1, fields.getValue("name"), fields.getValue("email"), fields.getValue("phone"),
            fields.getValue("address"), fields.getValue("password")
        )
        users += user
        return Reply(200, mapOf("success" to true, "message" to "Registrasi berhasil, silakan login", "user" to userJson(user)))
    }

    private fun login(body: Map<*, *>): Reply {
        val user = users.find { it.email.equals(body["email"] as? String, ignoreCase = true) && it.password == body["password"] }
            ?: return Reply(200, mapOf("success" to false, "message" to "Email atau password salah"))
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user
        return Reply(200, mapOf("success" to true, "message" to "Login berhasil", "data" to mapOf("token" to token)))
    }

    private fun addToCart(user: User, body: Map<*, *>): Reply {
        val cart = cart(user)
        val menu = menus.find { number(it["id"]) == number(body["menu_id"]) }
            ?: return Reply(200, cartBody(cart, "Menu tidak ditemukan") + ("success" to false))
        val quantity = number(body["quantity"] ?: 1)
        val notice = mutableMapOf<String, Any?>()
        val current = cart.firstOrNull()?.menu?.get("vendor_id")
        if (current != null && number(current) != number(menu["vendor_id"])) {
            cart.clear()
            notice["cart_cleared"] = true
            notice["previous_vendor"] = vendorName(current)
            notice["new_vendor"] = vendorName(menu["vendor_id"])
        }
        val line = cart.find { it.menu === menu }
        if (line != null) line.quantity += quantity else cart += CartLine(menu, quantity)
        val message = if (notice.isEmpty()) "${menu["name"]} ditambahkan ke keranjang"
        else "Keranjang dari ${notice["previous_vendor"]} dikosongkan; ${menu["name"]} ditambahkan ke keranjang"
        return Reply(200, cartBody(cart, message) + notice)
    }

    private fun checkout(user: User, body: Map<*, *>): Reply {
        val cart = cart(user)
        val vendorIds = (body["orders"] as? List<*>).orEmpty().map { number((it as Map<*, *>)["vendor_id"]) }
        val refusal = when {
            cart.isEmpty() -> "Keranjang kosong"
            vendorIds.isEmpty() -> "Tidak ada pesanan"
            else -> vendorIds.firstOrNull { id -> cart.none { number(it.menu["vendor_id"]) == id } }
                ?.let { "Tidak ada menu dari ${vendorName(it)} di keranjang" }
        }
        if (refusal != null) return Reply(200, mapOf("success" to false, "message" to refusal))
        val orders = vendorIds.distinct().map { vendorId ->
            val lines = cart.filter { number(it.menu["vendor_id"]) == vendorId }
            val vendor = vendors.first { number(it["id"]) == vendorId }
            orderCount++
            mapOf(
                "order_code" to "DF%05d".format(orderCount),
                "vendor_id" to vendorId,
                "total" to lines.sumOf { price(it.menu) * it.quantity } + number(vendor["delivery_fee"] ?: 0)
            )
        }
        cart.clear()
        return Reply(200, mapOf("success" to true, "message" to "Pesanan dibuat: ${orders.joinToString { it["order_code"] as String }}", "orders" to orders))
    }

    fun cart(user: User): MutableList<CartLine> = carts.getOrPut(user) { mutableListOf() }

    private fun cartBody(cart: List<CartLine>, message: String? = null): Map<String, Any?> = mapOf(
        "success" to true,
        "cart" to cart.map {
            mapOf(
                "menu_id" to it.menu["id"], "vendor_id" to it.menu["vendor_id"], "vendor_name" to vendorName(it.menu["vendor_id"]),
                "name" to it.menu["name"], "price" to price(it.menu), "quantity" to it.quantity, "image" to it.menu["photo"]
            )
        },
        "subtotal" to cart.sumOf { price(it.menu) * it.quantity },
        "cart_count" to cart.sumOf { it.quantity },
        "message" to message
    )

    /** The stand-in has no pictures: a vendor's cover image URL answers 404, as a missing file would. */
    private fun vendorJson(vendor: Map<String, Any?>) = vendor + ("cover_image" to "${baseUrl}storage/covers/${vendor["slug"]}.jpg")

    private fun price(menu: Map<String, Any?>): Int = number(menu["promo_price"] ?: menu["price"])

    private fun vendorName(vendorId: Any?): String? = vendors.find { number(it["id"]) == number(vendorId) }?.get("name") as String?

    private fun userJson(user: User) = mapOf("id" to user.id, "name" to user.name, "email" to user.email, "phone" to user.phone, "address" to user.address)

    private fun number(value: Any?): Int = (value as? Number)?.toInt() ?: -1

    companion object {
        const val DATA_FILE = "stubs/backend-data.json"
        const val SESSION_COOKIE = "dailyfood_session"
        private const val CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        private val TOKEN_PATHS = setOf("user/profile", "user/logout", "api/cart/add", "api/cart/remove", "api/checkout/process")

        /**
         * The stand-in of this run, started on first use on the port of the stub.port setting (else
         * a free one). The app finds it through its dailyfood.baseUrl setting, set here.
         */
        val shared: StubBackend by lazy {
            StubBackend(System.getProperty("stub.port")?.toInt() ?: 0).start()
                .also { System.setProperty("dailyfood.baseUrl", it.baseUrl) }
        }
    }
}
