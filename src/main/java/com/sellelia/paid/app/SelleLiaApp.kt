/*
 * Application class that keeps a process-wide instance and, from onCreate, watches connectivity so
 * that a false value opens NoConnectionActivity as a new task. The instance is assigned before the
 * observer is registered because the observer builds its Intent from it.
 */
package com.sellelia.paid.app

import android.content.Context
import android.content.Intent
import androidx.multidex.MultiDex
import com.sellelia.paid.ui.activities.NoConnectionActivity
import com.sellelia.paid.utils.ktx.getConnectionLiveData
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class SelleLiaApp : Hilt_SelleLiaApp() {

    companion object {
        @get:Synchronized
        lateinit var instance: SelleLiaApp
            private set

        /** The same instance as [instance], for callers that ask for it through a function. */
        @JvmName("requireInstance")
        fun getInstance(): SelleLiaApp = instance
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        setObserver()
    }

    fun setObserver() {
        // observeForever has no lifecycle owner, so this observer stays for the life of the
        // process, and each false emission starts another activity.
        getConnectionLiveData(this).observeForever {
            if (!it) {
                startActivity(
                    Intent(instance, NoConnectionActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

}
