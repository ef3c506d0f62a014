/*
 * Gives callers a Retrofit client for the chat-completion and image-generation endpoints, with
 * Gson converting the request and response classes to and from JSON. get reads the base URL
 * property on every call and reuses the cached client while the URL stays the same. Tests set the
 * property before the first request to reach a local server, and clear it afterwards.
 */
package api

import com.melvalin.velrero.openai.data.ChatCompletionRequest
import com.melvalin.velrero.openai.data.ChatCompletionResponse
import com.melvalin.velrero.openai.data.OpenAIImageRequest
import com.melvalin.velrero.openai.data.OpenAIImageResponse
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface OpenAIService {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL and keeps any
     * path the base URL already has; the auth parameter is sent as the whole header value.
     */
    @POST("v1/chat/completions")
    suspend fun chat(
        @Header("Authorization") auth: String,
        @Body request: ChatCompletionRequest
    ): ChatCompletionResponse

    @POST("v1/images/generations")
    suspend fun image(
        @Header("Authorization") auth: String,
        @Body request: OpenAIImageRequest
    ): OpenAIImageResponse
}

object OpenAIClientProvider {
    /** System property holding the server's base URL (ending in "/"); unset means the public API. */
    const val BASE_URL_PROPERTY = "openai.base.url"
    const val DEFAULT_BASE_URL = "https://api.openai.com/"

    private var baseUrl: String? = null
    private var service: OpenAIService? = null

    /** The client for the base URL set now; built on first use and again when the setting changes. */
    @Synchronized
    fun get(): OpenAIService {
        val url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)
        // Comparing with the last URL lets a changed property take effect on the next call, with
        // no restart needed.
        if (service == null || url != baseUrl) {
            service = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(OpenAIService::class.java)
            // Both fields change only after the build succeeds, so a URL Retrofit rejects throws
            // again on every later call and the earlier client is never replaced by a broken one.
            baseUrl = url
        }
        return service!!
    }
}
