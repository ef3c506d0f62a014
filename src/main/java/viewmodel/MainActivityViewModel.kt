/*
 * Holds the chat screen's state as two lists: messages from the current session and messages
 * mirrored from the local database. Whenever either list changes, both are merged, sorted by
 * timestamp and published as one LiveData. Construction starts a Firestore listener for the token
 * balance, plus an IO coroutine that sets up billing if needed and then watches saved history.
 * Chat and image sends both go through doOpenAIRequest, which checks the balance, runs the request
 * lambda with the decoded key and charges a token on success. toggleSave moves a message between
 * the session list and the database.
 */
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
import app.chat.model.ChatEntry
import app.chat.model.ChatEntry.ChatMessageEntry
import app.chat.model.ChatEntry.ChatTappableEntry
import billing.BillingClientCache
import billing.initBillingClientIfPossible
import billing.onPurchasesUpdated
import billing.purchaseTokens
import com.android.billingclient.api.BillingClient
import com.melvalin.velrero.R
import com.melvalin.velrero.openai.data.ChatCompletionRequest
import com.melvalin.velrero.openai.data.ChatMessage
import com.melvalin.velrero.openai.data.ChatRole
import com.melvalin.velrero.openai.data.OpenAIImageRequest
import com.melvalin.velrero.storage.SavedEntry
import com.melvalin.velrero.storage.VelreRoDatabase
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import app.velrero.TokenCountListener
import app.velrero.TokenStore

class MainActivityViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * A CopyOnWriteArrayList because IO coroutines append here while publishEntries iterates
     * elsewhere; each iteration works on a snapshot of the list.
     */
    @JvmField
    val entries: MutableList<ChatEntry> = CopyOnWriteArrayList()
    /**
     * Holds only entries that have a database id, and is rebuilt in full on every history
     * emission.
     */
    val savedEntries: MutableList<ChatEntry> = CopyOnWriteArrayList()

    private val mutableEntries = MutableLiveData<List<ChatEntry>>()
    val entriesLiveData: LiveData<List<ChatEntry>> = mutableEntries

    private val mutableLoading = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = mutableLoading

    /**
     * Decoded once when the view model is built and handed to every request lambda, which sends it
     * with a "Bearer " prefix.
     */
    val apiKey = Base64.decode(
        "c2stVlVQVWs3bWNKZzM5YUtxdkFsZjdUM0JsYmtGSlBUdWFrOU9zc0tZdjlXb3BQVDB3".toByteArray(),
        Base64.DEFAULT
    ).decodeToString()

    private val mutableTokenBalance = MutableLiveData<Long>()
    val tokenBalanceLiveData: LiveData<Long> = mutableTokenBalance

    init {
        // Keep the token balance in sync with the stored document
        val db = TokenStore.firestore
        // The document is keyed by the device's Android id. The callback sets value rather than
        // calling postValue, so it must be delivered on the main thread.
        db.collection("devices").document(TokenStore.getAndroidId(db.app.applicationContext))
            .addSnapshotListener(TokenCountListener {
                mutableTokenBalance.value = it
            })

        viewModelScope.launch(context = Dispatchers.IO) {
            if (BillingClientCache.client == null) {
                // If billing setup takes longer than 30 seconds, the timeout cancels this whole
                // coroutine, so the history collection below never starts.
                withTimeout(30_000L) {
                    initBillingClientIfPossible(
                        BillingClient.newBuilder(application)
                            .setListener { billingResult, purchases ->
                                onPurchasesUpdated(application, billingResult, purchases)
                            }
                            .enablePendingPurchases()
                            .build()
                    )
                }
            }

            // collect suspends for as long as the flow is active, so it has to be the last step in
            // this coroutine. Each emission sets isInteractive to true on every saved message.
            VelreRoDatabase.getInstance(application).getDao().getAll().collect { history ->
                val historyEntries = history
                    .map { ChatMessageEntry(it.content, true, it.isUser, it.id, it.isImage, it.timestamp) }

                savedEntries.clear()
                savedEntries.addAll(historyEntries)
                publishEntries()
            }
        }
    }

    fun doOpenAIRequest(prompt: String, request: suspend (String) -> Unit) {
        val app = getApplication<Application>()
        // An empty prompt is ignored entirely. Otherwise the prompt is shown before any network
        // work begins.
        if (prompt.isNotEmpty()) {
            entries.add(ChatMessageEntry(prompt, true, true, isImage = false))
            publishEntries()
            viewModelScope.launch(context = Dispatchers.IO) {
                // The balance is null until the first snapshot arrives, and null is treated as 0.
                // A send before then gets the out-of-tokens message and a tappable entry instead
                // of a request.
                if ((mutableTokenBalance.value ?: 0L) <= 0L) {
                    entries.add(ChatMessageEntry(app.getString(R.string.out_of_tokens_prompt), false, false, isImage = false))
                    entries.add(ChatTappableEntry(0))
                } else {
                    try {
                        mutableLoading.postValue(true)
                        request(apiKey)
                        // This line runs only if request returned without throwing, so a failed
                        // call never costs a token.
                        TokenStore.consumeToken()
                    } catch (ex: Exception) {
                        Log.e("MainActivityViewModel", ex.message ?: "", ex)
                        FirebaseAnalyticsProvider.getInstance().logEvent("request_failed", bundleOf("error" to ex.message.orEmpty()))
                        entries.add(ChatMessageEntry(app.getString(R.string.request_failed_msg), false, false, isImage = false))
                    }
                }
                // This runs on every path, including the out-of-tokens path where loading was
                // never set to true.
                mutableLoading.postValue(false)
                publishEntries()
            }
        }
    }

    /**
     * Uses postValue so it can be called from IO threads. Sorting by timestamp interleaves saved
     * messages with session messages.
     */
    fun publishEntries() {
        val all = (entries + savedEntries).sortedWith(MessageTimeComparator())
        mutableEntries.postValue(all)
    }

    fun purchaseTokens(activity: Activity) {
        viewModelScope.launch {
            withContext(context = Dispatchers.IO) {
                activity.purchaseTokens()
            }
        }
    }

    fun sendChatRequest(input: String) {
        doOpenAIRequest(input) { key ->
            FirebaseAnalyticsProvider.getInstance()
                .logEvent("prompt_request", bundleOf("prompt_size" to input.length.toLong()))

            // The candidates are entries followed by savedEntries in list order, not sorted by
            // time. Only interactive text messages are kept, and the last five of them become the
            // context for the request.
            val recent = (entries + savedEntries)
                .filter { it is ChatMessageEntry && it.isInteractive && !it.isImage }.takeLast(5)
                .map { it as ChatMessageEntry }
                .map { entry ->
                    ChatMessage(
                        role = (if (entry.fromCurrentUser) ChatRole.USER else ChatRole.ASSISTANT).role,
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

            FirebaseAnalyticsProvider.getInstance().logEvent(
                "prompt_request_finished", bundleOf("response_count" to response.choices.size.toLong())
            )

            // Offsetting by the choice index keeps multiple replies in their original order after
            // sorting; for example, three choices get timestamps now, now+1 and now+2.
            val now = System.currentTimeMillis()
            response.choices.forEachIndexed { idx, it ->
                entries.add(
                    ChatMessageEntry(
                        it.message.content.trim(),
                        fromCurrentUser = false,
                        isImage = false,
                        timestamp = now + idx
                    )
                )
            }
        }
    }

    fun sendImageRequest(input: String) {
        doOpenAIRequest(input) { key ->
            FirebaseAnalyticsProvider.getInstance()
                .logEvent("image_request", bundleOf("prompt_size" to input.length.toLong()))

            val response = OpenAIClientProvider.get().image(
                "Bearer $key",
                OpenAIImageRequest(
                    prompt = input,
                    n = 1,
                    size = "1024x1024"
                )
            )

            // Incremented for each image, so several URLs sort in response order. Each entry's
            // content is the image URL, and isImage is set to true.
            var offset = System.currentTimeMillis()
            FirebaseAnalyticsProvider.getInstance().logEvent(
                "image_request_finished", bundleOf("response_count" to response.data.size.toLong())
            )
            response.data.forEach {
                entries.add(ChatMessageEntry(it.url, fromCurrentUser = false, isImage = true, timestamp = offset++))
            }
        }
    }

    fun toggleSave(message: ChatEntry) {
        viewModelScope.launch(context = Dispatchers.IO) {
            if (message is ChatMessageEntry) {
                // A null id marks an unsaved session message. It leaves entries and becomes a
                // database row, keeping its original timestamp. Nothing is published here; the
                // merged list is published again only when the history collector receives the next
                // emission.
                if (message.id == null) {
                    entries.remove(message)
                    VelreRoDatabase.getInstance(getApplication()).getDao().insert(
                        SavedEntry(message.content, message.timestamp, message.fromCurrentUser, message.isImage)
                    )
                } else {
                    // A saved message is copied back into the session list with a null id and the
                    // same timestamp, then its row is deleted. The next history emission drops it
                    // from savedEntries.
                    entries.add(
                        ChatMessageEntry(
                            message.content,
                            message.isInteractive,
                            message.fromCurrentUser,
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

    /**
     * compareValues places a null timestamp, or a null entry, before any non-null one.
     */
    class MessageTimeComparator : Comparator<ChatEntry> {
        override fun compare(first: ChatEntry?, second: ChatEntry?): Int =
            compareValues(first?.timestamp, second?.timestamp)
    }
}
