// Stand-in for Cloud Firestore's FirebaseFirestore, its settings and CollectionReference (not served): documents held in memory
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.firebase.FirebaseApp

class FirebaseFirestore private constructor() {

    /**
     * Documents live only in this map, so nothing outlasts the process, whatever
     * isPersistenceEnabled says.
     */
    private val documents = HashMap<String, MutableMap<String, Any>>()
    private val listeners = HashMap<String, MutableList<EventListener<DocumentSnapshot>>>()

    /**
     * Stored but never read, and unlike Firestore it can still be replaced after documents are
     * used.
     */
    var firestoreSettings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder().build()

    val app: FirebaseApp
        get() = FirebaseApp.getInstance()

    /**
     * Takes any path, where Firestore throws IllegalArgumentException for a collection path with
     * an even number of segments.
     */
    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    @Synchronized
    internal fun snapshot(path: String) =
        DocumentSnapshot(path.substringAfterLast('/'), documents[path]?.let { HashMap(it) })

    // Changes one document and hands the new snapshot to its listeners; false when the change needs a document that is missing
    internal fun write(path: String, create: Boolean, change: (MutableMap<String, Any>) -> Unit): Boolean {
        val toNotify: List<EventListener<DocumentSnapshot>>
        val changed: DocumentSnapshot
        synchronized(this) {
            val document = documents[path] ?: if (create) HashMap() else return false
            change(document)
            documents[path] = document
            toNotify = listeners[path].orEmpty().toList()
            changed = snapshot(path)
        }
        toNotify.forEach { notify(it, changed) }
        return true
    }

    internal fun addListener(path: String, listener: EventListener<DocumentSnapshot>) {
        val current = synchronized(this) {
            listeners.getOrPut(path) { mutableListOf() }.add(listener)
            snapshot(path)
        }
        notify(listener, current)
    }

    private fun notify(listener: EventListener<DocumentSnapshot>, value: DocumentSnapshot) {
        Handler(Looper.getMainLooper()).post { listener.onEvent(value, null) }
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

class FirebaseFirestoreSettings private constructor(val cacheSizeBytes: Long, val isPersistenceEnabled: Boolean) {

    class Builder {
        private var cacheSizeBytes = 100L * 1024 * 1024
        private var persistenceEnabled = true

        fun setCacheSizeBytes(value: Long) = apply { cacheSizeBytes = value }

        fun setPersistenceEnabled(value: Boolean) = apply { persistenceEnabled = value }

        fun build() = FirebaseFirestoreSettings(cacheSizeBytes, persistenceEnabled)
    }

    companion object {
        const val CACHE_SIZE_UNLIMITED = -1L
    }
}

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {

    fun document(documentPath: String) = DocumentReference(firestore, "$path/$documentPath")
}
