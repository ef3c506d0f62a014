/*
 * Before each test, sets Robolectric's ANDROID_ID to the prefix plus the test method's name. use
 * switches to another id partway through a test, and id reports the current one. Subclasses
 * override starting to reset their own state first.
 */
package com.melvalin.velrero

import android.provider.Settings
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.robolectric.RuntimeEnvironment

/** Robolectric has no ANDROID_ID, and the stored documents outlive a test: each test runs as a device of its own. */
open class DeviceRule(private val prefix: String) : TestWatcher() {
    var id = ""
        private set

    override fun starting(description: Description) = use(prefix + description.methodName)

    fun use(id: String) {
        this.id = id
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, id)
    }
}
