package com.mivelor.calculator.common.database

import history.HistoryRepository
import persistence.BaseDatabase

abstract class AppDatabase : BaseDatabase() {

    abstract fun getDao(): HistoryRepository

    companion object {
        /**
         * Volatile so a write to instance is seen by all threads.
         */
        @Volatile
        var instance: AppDatabase? = null
    }
}
