// Stand-in for Firebase's FirebaseApp (not served): the default app, holding the application context and its components
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {

    private val components = HashMap<Class<*>, Any>()

    // A component is made once per app, on first request
    @Synchronized
    fun <T : Any> get(type: Class<T>): T =
        type.cast(components.getOrPut(type) { type.getDeclaredConstructor().newInstance() })

    companion object {
        private var defaultApp: FirebaseApp? = null

        // Each call binds the default app to the given context (Robolectric gives every test a new application)
        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp =
            FirebaseApp(context.applicationContext ?: context).also { defaultApp = it }

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseApp = checkNotNull(defaultApp) {
            "Default FirebaseApp is not initialized in this process. Call FirebaseApp.initializeApp(Context) first."
        }
    }
}
