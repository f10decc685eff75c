package io.privonor.core.net

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Values the SDK keeps until the server has them, in an SQLite table. */
internal class LocalStorage(context: Context) :
    SQLiteOpenHelper(context.applicationContext ?: context, "privonor_cache.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE cached_values (key TEXT PRIMARY KEY, value TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun saveCachedValues(values: Collection<CachedValue>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            values.forEach { value ->
                db.insertWithOnConflict("cached_values", null, ContentValues().apply {
                    put("key", value.key)
                    put("value", value.value)
                }, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun clearCachedValues(keys: Collection<String>) {
        val db = writableDatabase
        keys.forEach { key -> db.delete("cached_values", "key = ?", arrayOf(key)) }
    }

    companion object {
        @Volatile
        var instance: LocalStorage? = null

        val storageProvider = StorageProvider()
    }
}

internal class ClearCachedValuesTask(
    private val storage: LocalStorage,
    private val keys: Collection<String>
) : () -> Unit {
    override fun invoke() {
        storage.clearCachedValues(keys)
    }
}
