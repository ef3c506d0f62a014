// Stand-in for Cloud Firestore's DocumentReference, DocumentSnapshot, EventListener, SetOptions, FieldValue and FirebaseFirestoreException (not served)
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(firestore.snapshot(path))

    // Only merging writes are made: the fields given replace those stored, the others stay
    fun set(data: Map<String, Any>, options: SetOptions): Task<Void> {
        firestore.write(path, create = true) { it.putAll(data) }
        return Tasks.forResult(null)
    }

    fun update(field: String, value: FieldValue): Task<Void> {
        val updated = firestore.write(path, create = false) {
            // Works in Long, so a stored double is truncated, where Firestore keeps floating
            // point.
            it[field] = ((it[field] as? Number)?.toLong() ?: 0L) + value.increment
        }
        return if (updated) Tasks.forResult(null)
        else Tasks.forException(FirebaseFirestoreException("No document to update: $path"))
    }

    /**
     * Returns nothing, where Firestore returns a ListenerRegistration for removing the listener.
     */
    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>) = firestore.addListener(path, listener)
}

class DocumentSnapshot(val id: String, val data: Map<String, Any>?) {

    fun exists() = data != null
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

class SetOptions private constructor() {
    companion object {
        private val MERGE = SetOptions()

        @JvmStatic
        fun merge() = MERGE
    }
}

class FieldValue private constructor(internal val increment: Long) {
    companion object {
        @JvmStatic
        fun increment(l: Long) = FieldValue(l)
    }
}

class FirebaseFirestoreException(message: String) : Exception(message)
