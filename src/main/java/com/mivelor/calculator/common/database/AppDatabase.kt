/*
 * Room database stored in history.db that exposes the history DAO. getInstance builds it at most
 * once per process, using a volatile field and a double-checked lock.
 */
package com.mivelor.calculator.common.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import history.HistoryRepository

abstract class AppDatabase : RoomDatabase() {

    abstract val dao: HistoryRepository

    companion object {
        @Volatile
        var instance: AppDatabase? = null

        /**
         * Always builds with the application context, whatever Context the caller passes in.
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "history.db")
                    .build().also { instance = it }
            }
    }
}
