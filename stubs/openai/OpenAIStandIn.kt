// Stand-in for the OpenAI API server: chat completions and image generations answered on 127.0.0.1.
package openai

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO

/**
 * A small OpenAI API server on a free port of 127.0.0.1: start() it, point the client at [url], stop() it.
 * Chat replies echo the last user message and count the messages sent; images are drawn from the prompt.
 */
class OpenAIStandIn {
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val images = ConcurrentHashMap<String, ByteArray>()
    private val nextId = AtomicInteger()

    /** The JSON bodies of the API requests answered, oldest first. */
    val received = CopyOnWriteArrayList<JsonObject>()

    /** When not 0, the next API request is answered with this status and an error instead. */
    @Volatile
    var failNext = 0

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): OpenAIStandIn {
        server.createContext("/v1/chat/completions") { api(it, ::chat) }
        server.createContext("/v1/images/generations") { api(it, ::generations) }
        server.createContext("/images/") { exchange ->
            val png = images[exchange.requestURI.path.removePrefix("/images/").removeSuffix(".png")]
            if (png == null) send(exchange, 404, error("No such image", "not_found"))
            else send(exchange, 200, png, "image/png")
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun api(exchange: HttpExchange, answer: (JsonObject) -> Map<String, Any>) {
        val auth = exchange.requestHeaders.getFirst("Authorization").orEmpty()
        val key = auth.removePrefix("Bearer ")
        val status = failNext
        when {
            exchange.requestMethod != "POST" -> send(exchange, 405, error("Use POST", "invalid_request_error"))
            // Any non-blank bearer key passes, where the OpenAI API answers 401 for keys it does
            // not know.
            key == auth || key.isBlank() ->
                send(exchange, 401, error("You didn't provide an API key.", "invalid_request_error"))
            status != 0 -> {
                failNext = 0
                send(exchange, status, error("The server had an error while processing your request.", "server_error"))
            }
            else -> {
                val body = gson.fromJson(exchange.requestBody.reader(), JsonObject::class.java)
                received.add(body)
                send(exchange, 200, answer(body))
            }
        }
    }

    private fun chat(body: JsonObject): Map<String, Any> {
        // Message content must be a plain string; the OpenAI API also takes arrays of content
        // parts, which fail here.
        val messages = body.getAsJsonArray("messages").map { it.asJsonObject }
        val prompt = messages.lastOrNull { it.get("role").asString == "user" }?.get("content")?.asString.orEmpty()
        val reply = "You said: $prompt (message ${messages.size} of this conversation)"
        // Token counts are whitespace-separated words, not the tokenizer counts the OpenAI API
        // reports.
        val promptTokens = messages.sumOf { words(it.get("content").asString) }
        // Echoes any model name, where the OpenAI API rejects models it does not know.
        return mapOf(
            "id" to "chatcmpl-${nextId.incrementAndGet()}",
            "object" to "chat.completion",
            "created" to System.currentTimeMillis() / 1000,
            "model" to body.get("model").asString,
            "choices" to listOf(
                mapOf(
                    "index" to 0,
                    "message" to mapOf("role" to "assistant", "content" to reply),
                    "finish_reason" to "stop"
                )
            ),
            "usage" to mapOf(
                "prompt_tokens" to promptTokens,
                "completion_tokens" to words(reply),
                "total_tokens" to promptTokens + words(reply)
            )
        )
    }

    private fun generations(body: JsonObject): Map<String, Any> {
        val prompt = body.get("prompt").asString
        // Size, quality and response_format are ignored: every image is a 64x64 PNG served by URL,
        // never b64_json.
        val count = body.get("n")?.asInt ?: 1
        val data = (0 until count).map { index ->
            val id = "img${nextId.incrementAndGet()}"
            images[id] = draw(prompt, index)
            mapOf("url" to "${url}images/$id.png")
        }
        return mapOf("created" to System.currentTimeMillis() / 1000, "data" to data)
    }

    /** A 64x64 PNG in a colour taken from the prompt, with a square in the opposite colour, offset by [index]. */
    private fun draw(prompt: String, index: Int): ByteArray {
        val colour = Color(prompt.hashCode() and 0xFFFFFF)
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = colour
        graphics.fillRect(0, 0, 64, 64)
        graphics.color = Color(colour.rgb.inv() and 0xFFFFFF)
        graphics.fillRect(16 + index % 16, 16, 32, 32)
        graphics.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun words(text: String) = text.split(Regex("\\s+")).count { it.isNotEmpty() }

    private fun error(message: String, type: String) =
        mapOf("error" to mapOf("message" to message, "type" to type))

    private fun send(exchange: HttpExchange, status: Int, body: Any) =
        send(exchange, status, gson.toJson(body).toByteArray(), "application/json")

    private fun send(exchange: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
