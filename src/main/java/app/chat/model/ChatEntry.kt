package app.chat.model

/**
 * One entry of the chat list. Entries are compared by identity: the view model removes the very
 * instance the screen hands back.
 */
sealed class ChatEntry(
    @JvmField val fromCurrentUser: Boolean,
    val timestamp: Long,
) {

    // Replies are built without isInteractive, so they are interactive unless told otherwise.
    class ChatMessageEntry(
        val content: String,
        val isInteractive: Boolean = true,
        fromCurrentUser: Boolean,
        val id: Int? = null,
        val isImage: Boolean,
        timestamp: Long = System.currentTimeMillis(),
    ) : ChatEntry(fromCurrentUser, timestamp)

    // A purchase button in the list; it is never the current user's.
    class ChatTappableEntry(timestamp: Long) : ChatEntry(false, timestamp)
}
