package viewmodel

import analytics.FirebaseAnalyticsProvider
import android.app.Activity
import android.app.Application
import android.util.Base64
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.OpenAIClientProvider
import billing.BillingHolder
import com.android.billingclient.api.BillingClient
import com.melvalin.velrero.VelreRoApp
import com.melvalin.velrero.R
import com.melvalin.velrero.openai.data.ChatCompletionRequest
import com.melvalin.velrero.openai.data.ChatMessage
import com.melvalin.velrero.openai.data.ChatRole
import com.melvalin.velrero.openai.data.OpenAIImageRequest
import com.melvalin.velrero.storage.VelreRoDatabase
import com.melvalin.velrero.ui.uimodels.ConversationEntry
import com.melvalin.velrero.ui.uimodels.ConversationEntry.ChatTappableEntry
import com.melvalin.velrero.ui.uimodels.ConversationEntry.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import storage.SavedMessage
import app.velrero.TokenCountListener
import app.velrero.TokenStore

class MainActivityViewModel(application: Application) : AndroidViewModel(application) {

    val entries = mutableListOf<ConversationEntry>()
    val savedEntries = mutableListOf<ConversationEntry>()

    private val mutableEntries = MutableLiveData<List<ConversationEntry>>()
    val entriesLiveData: LiveData<List<ConversationEntry>> = mutableEntries

    private val mutableLoading = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = mutableLoading

    val apiKey = Base64.decode(
        "c2stVlVQVWs3bWNKZzM5YUtxdkFsZjdUM0JsYmtGSlBUdWFrOU9zc0tZdjlXb3BQVDB3".toByteArray(),
        Base64.DEFAULT
    ).decodeToString()

    private val mutableTokenBalance = MutableLiveData<Long>()
    val tokenBalanceLiveData: LiveData<Long> = mutableTokenBalance

    init {
        // Keep the token balance in sync with the stored document
        val db = TokenStore.db
        db.a().a(TokenStore.documentId(db.app.applicationContext))
            .addSnapshotListener(TokenCountListener {
                mutableTokenBalance.value = it
            })

        viewModelScope.launch(context = Dispatchers.IO) {
            if (BillingHolder.client == null) {
                withTimeout(30_000L) {
                    BillingHolder.initBilling(
                        BillingClient.newBuilder(application)
                            .setListener { billingResult, purchases ->
                                BillingHolder.onPurchasesUpdated(application, billingResult, purchases)
                            }
                            .enablePendingPurchases()
                            .build()
                    )
                }
            }

            VelreRoDatabase.getInstance(application).getDao().getAll().collect { history ->
                val historyEntries = history
                    .map { Message(it.content, true, it.isUser, it.id, it.isImage, it.timestamp) }

                savedEntries.clear()
                savedEntries.addAll(historyEntries)
                publishEntries()
            }
        }
    }

    fun doOpenAIRequest(prompt: String, request: suspend (String) -> Unit) {
        val app = getApplication<Application>() as VelreRoApp
        if (prompt.isNotEmpty()) {
            entries.add(Message(prompt, true, true, isImage = false))
            viewModelScope.launch(context = Dispatchers.IO) {
                if ((mutableTokenBalance.value ?: 0L) <= 0L) {
                    entries.add(Message(app.getString(R.string.out_of_tokens_prompt), false, false, isImage = false))
                    entries.add(ChatTappableEntry(0))
                } else {
                    try {
                        mutableLoading.value = true
                        request(apiKey)
                        TokenStore.consumeToken()
                    } catch (ex: Exception) {
                        Log.e("MainActivityViewModel", ex.message ?: "", ex)
                        FirebaseAnalyticsProvider.get().logEvent("request_failed", bundleOf("error" to ex.message.orEmpty()))
                        entries.add(Message(app.getString(R.string.request_failed_msg), false, false, isImage = false))
                    }
                }
                mutableLoading.value = false
                publishEntries()
            }
            publishEntries()
        }
    }

    fun publishEntries() {
        val all = (entries + savedEntries).sortedWith(MessageTimeComparator())
        mutableEntries.value = all
    }

    fun purchaseTokens(activity: Activity) {
        viewModelScope.launch {
            withContext(context = Dispatchers.IO) {
                BillingHolder.purchaseTokens(activity)
            }
        }
    }

    fun sendChatRequest(input: String) {
        doOpenAIRequest(input) { key ->
            FirebaseAnalyticsProvider.get()
                .logEvent("prompt_request", bundleOf("prompt_size" to input.length.toLong()))

            val recent = (entries + savedEntries)
                .filter { it is Message && it.isInteractive && !it.isImage }.takeLast(5)
                .map { it as Message }
                .map { entry ->
                    ChatMessage(
                        role = (if (entry.isUser) ChatRole.USER else ChatRole.ASSISTANT).role,
                        content = entry.content
                    )
                }

            val response = OpenAIClientProvider.get().chat(
                "Bearer $key",
                ChatCompletionRequest(
                    model = "gpt-3.5-turbo",
                    messages = recent + ChatMessage(ChatRole.USER.role, input)
                )
            )

            FirebaseAnalyticsProvider.get().logEvent(
                "prompt_request_finished", bundleOf("response_count" to response.choices.size.toLong())
            )

            val now = System.currentTimeMillis()
            response.choices.forEachIndexed { idx, it ->
                entries.add(
                    Message(
                        it.message.content.trim(),
                        isUser = false,
                        isImage = false,
                        timestamp = now + idx
                    )
                )
            }
        }
    }

    fun sendImageRequest(input: String) {
        doOpenAIRequest(input) { key ->
            FirebaseAnalyticsProvider.get()
                .logEvent("image_request", bundleOf("prompt_size" to input.length.toLong()))

            val response = OpenAIClientProvider.get().image(
                "Bearer $key",
                OpenAIImageRequest(
                    prompt = input,
                    n = 1,
                    size = "1024x1024"
                )
            )

            var offset = System.currentTimeMillis()
            FirebaseAnalyticsProvider.get().logEvent(
                "image_request_finished", bundleOf("response_count" to response.data.size.toLong())
            )
            response.data.forEach {
                entries.add(Message(it.url, isUser = false, isImage = true, timestamp = offset++))
            }
        }
    }

    fun toggleSave(message: ConversationEntry) {
        viewModelScope.launch(context = Dispatchers.IO) {
            if (message is Message) {
                if (message.id == null) {
                    entries.remove(message)
                    VelreRoDatabase.getInstance(getApplication()).getDao().insert(
                        SavedMessage(message.content, message.timestamp, message.isUser, message.isImage)
                    )
                } else {
                    entries.add(
                        Message(
                            message.content,
                            message.isInteractive,
                            message.isUser,
                            id = null,
                            timestamp = message.timestamp,
                            isImage = message.isImage
                        )
                    )
                    VelreRoDatabase.getInstance(getApplication())
                        .getDao()
                        .delete(message.id)
                }
            }
        }
    }

    class MessageTimeComparator : Comparator<ConversationEntry> {
        override fun compare(first: ConversationEntry?, second: ConversationEntry?): Int =
            compareValues(first?.timestamp, second?.timestamp)
    }
}
