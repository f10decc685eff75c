/*
 * Static accessors returning the row key set and row map views of a row-sorted table, widened to
 * plain Set and Map types.
 */
package guava.adapters;

import com.google.common.collect.RowSortedTable;

import java.util.Map;
import java.util.Set;

public final class RowSortedTableViews {
    public static Set<?> rowKeySet(RowSortedTable<?, ?, ?> table) {
        return table.rowKeySet();
    }

    public static Map<?, ?> rowMap(RowSortedTable<?, ?, ?> table) {
        return table.rowMap();
    }
}
