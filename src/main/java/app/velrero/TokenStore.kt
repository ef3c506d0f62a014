/*
 * Keeps the token count in Firestore, one document per device under devices/<ANDROID_ID>. All
 * calls share one lazily built Firestore instance. consumeToken reads the document and passes it
 * to ConsumeTokenAction, which writes the lowered count through setTokens. The read and the write
 * are two separate requests. updateFields changes a field with a server-side increment.
 */
package app.velrero

import android.content.Context
import android.provider.Settings
import android.util.Log
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions

private const val TAG = "VelreRoFirebaseCloud"

object TokenStore {

    val firestore: FirebaseFirestore by lazy(FirestoreProvider())

    fun consumeToken() {

        val deviceFirestoreId = getAndroidId(firestore.app.applicationContext)
        val docRef = firestore.collection("devices").document(deviceFirestoreId)

        docRef.get()
            .addOnSuccessListener(ConsumeTokenAction())
            .addOnFailureListener { e -> Log.w(TAG, "Failed to read tokens", e) }
    }

    fun updateFields(field: String, value: Int) {
        val deviceFirestoreId = getAndroidId(firestore.app.applicationContext)
        val docRef = firestore.collection("devices").document(deviceFirestoreId)
        // update needs the document to exist, unlike the merge write in setTokens. A negative
        // value lowers the field.
        docRef.update(field, FieldValue.increment(value.toLong()))
    }

    fun setTokens(tokens: Long) {

        val deviceFirestoreId = getAndroidId(firestore.app.applicationContext)

        val tokensKey = "tokens"
        val data: Map<String, Long> = mapOf(tokensKey to tokens)

        // Merge replaces only the tokens field, keeps the other fields, and creates the document
        // if it is missing.
        firestore.collection("devices").document(deviceFirestoreId).set(data, SetOptions.merge())
            .addOnSuccessListener(DocumentAddedLogger())
            .addOnFailureListener { e -> Log.w(TAG, "Failed to write tokens", e) }
    }

    fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
