/*
 * Static hook taking an auto-migration spec and a database; its body is empty, so calls change
 * nothing.
 */
package room.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AutoMigrationHelper {
    public static void applyAutoMigration(AutoMigrationSpec spec, @NonNull SupportSQLiteDatabase database) {
    }
}
