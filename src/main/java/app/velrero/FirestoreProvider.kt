/*
 * Builds the Firestore instance that TokenStore's lazy property creates once, with local
 * persistence on and no cache size limit.
 */
package app.velrero

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings

class FirestoreProvider : () -> FirebaseFirestore {
    override fun invoke(): FirebaseFirestore {

        val firestore = FirebaseFirestore.getInstance();

        val settings = FirebaseFirestoreSettings.Builder()
            .setCacheSizeBytes(FirebaseFirestoreSettings.CACHE_SIZE_UNLIMITED)
            .setPersistenceEnabled(true)
            .build()

        // Firestore accepts settings only before the instance is used in any other way.
        firestore.firestoreSettings = settings;

        return firestore
    }

}
