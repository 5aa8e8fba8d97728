/*
 * Opens the named feedback database through DaoMaster.OpenHelper, replacing its upgrade step with
 * one that leaves the stored schema and rows untouched.
 */
package com.mivelor.lib.feedback.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase

class DatabaseOpener(context: Context, name: String) : DaoMaster.OpenHelper(context, name) {
    override fun onUpgrade(
        db: SQLiteDatabase, oldVersion: Int, newVersion: Int
    ) {
        // do nothing
    }
}
