package com.pelnotra.galaxy.samsungplayer.data;

import android.database.AbstractCursor;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Exposes only the rows of the underlying cursor whose id is in providedIds, in providedIds order;
 * column reads go to the underlying cursor's current row, which onMove sets.
 */
public class FilteredCursor extends AbstractCursor {
    /**
     * <code>rowPositions</code>: A <code>List</code> containing, for each
     * valid {@link FilteredCursor} row position, that row's cursor row's position.
     */
    private ArrayList<Integer> rowPositions;

    /**
     * One entry per exposed row, in the same order as rowPositions; it stays empty when no extras
     * list is given.
     */
    private ArrayList<Object> extras;

    /**
     * <code>cursor</code>: The underlying cursor.
     */
    private final Cursor cursor;

    /**
     * <code>idToPosition</code>: A map from IDs to row positions in the
     * underlying cursor.
     */
    private HashMap<Long, Integer> idToPosition;

    /**
     * <code>missingIds</code>: A <code>List</code> with the provided ids that
     * were not found in the underlying cursor.
     */
    private ArrayList<Long> missingIds;

    /**
     * Constructs a <code>FilteredCursor</code> with an underlying
     * given cursor.
     *
     * @param cursor A non-null <code>Cursor</code>
     * @param providedIds Ids of the rows to expose, in the order to expose them.
     * @param idColumn Name of the column that you need to map
     * @param extras List of extras, one per provided id; if it is null, it is not processed.
     */
    public FilteredCursor(Cursor cursor, long[] providedIds, String idColumn, List<? extends Object> extras) {
        if (cursor == null) {
            throw new IllegalArgumentException("Non-null cursor is needed");
        }
        this.cursor = cursor;
        missingIds = mapRows(providedIds, idColumn, extras);
    }

    /**
     * Example: cursor ids [10, 20, 30] at positions 0..2 and providedIds [30, 5, 10] give
     * rowPositions [2, 0] and missingIds [5].
     */
    private ArrayList<Long> mapRows(long[] providedIds, String idColumn, List<? extends Object> extras) {
        ArrayList<Long> missingIds = new ArrayList<>();
        rowPositions = new ArrayList<Integer>(cursor.getCount());
        this.extras = new ArrayList<Object>();
        idToPosition = new HashMap<Long, Integer>(cursor.getCount());

        // idColumn must name a column of the underlying cursor.
        int idIndex = cursor.getColumnIndex(idColumn);
        // On an empty underlying cursor the providedIds loop is skipped, so missingIds stays empty
        // as well.
        if (cursor.moveToFirst()) {
            do {
                // If an id occurs in several rows, the later position overwrites the earlier one,
                // so the last such row is the one mapped.
                idToPosition.put(cursor.getLong(idIndex), cursor.getPosition());
            } while (cursor.moveToNext());

            // A null providedIds gives a filtered cursor with no rows.
            for (int i = 0; providedIds != null && i < providedIds.length; i++) {
                long id = providedIds[i];
                if (idToPosition.containsKey(id)) {
                    rowPositions.add(idToPosition.get(id));
                    // Removing the id means a repeated id in providedIds is exposed once; later
                    // repeats go to missingIds.
                    idToPosition.remove(id);
                    if (extras != null) {
                        // extras is indexed like providedIds, so it must hold at least
                        // providedIds.length entries; extras of missing ids are skipped to stay
                        // aligned with rowPositions.
                        this.extras.add(extras.get(i));
                    }
                } else {
                    // Not returned as a result, add it as a missing one.
                    missingIds.add(id);
                }
            }
            // Leaves the underlying cursor on its first row after the scan.
            cursor.moveToFirst();
        }

        return missingIds;
    }

    /**
     * Function: close
     *   Closes the underlying cursor and handles the state change on the
     *   superclass.
     */
    @Override
    public void close() {
        // The underlying cursor is closed before super.close() updates this cursor's closed state.
        cursor.close();
        super.close();
    }

    /**
     * Function: getColumnNames
     *  Same as {@link Cursor#getColumnNames()}
     * @return String[] with all the columns' names
     */
    @Override
    public String[] getColumnNames() {
        return cursor.getColumnNames();
    }

    /**
     * Function: getCount
     *   Same as {@link Cursor#getCount()}
     *
     * @return An integer with the number of rows of the filtered cursor
     */
    @Override
    public int getCount() {
        // Counts filtered rows only, not the rows of the underlying cursor.
        return rowPositions.size();
    }

    /**
     * Function: getDouble
     *  Same as {@link Cursor#getDouble(int)}
     *
     * @param column Column index of the current row
     * @return Double with the value for the column index
     */
    @Override
    public double getDouble(int column) {
        // Like the other getters, this reads the underlying row that onMove last selected.
        return cursor.getDouble(column);
    }

    /**
     * Function: getFloat
     *  Same as {@link Cursor#getFloat(int)}
     *
     * @param column Column index of the current row
     * @return Float with the value for the column index
     */
    @Override
    public float getFloat(int column) {
        return cursor.getFloat(column);
    }

    /**
     * Function: getInt
     *  Same as {@link Cursor#getInt(int)}
     *
     * @param column Column index of the current row
     * @return Integer with the value for the column index
     */
    @Override
    public int getInt(int column) {
        return cursor.getInt(column);
    }

    /**
     * Function: getLong
     *  Same as {@link Cursor#getLong(int)}
     *
     * @param column Column index of the current row
     * @return Long with the value for the column index
     */
    @Override
    public long getLong(int column) {
        return cursor.getLong(column);
    }

    /**
     * Function: getShort
     *  Same as {@link Cursor#getShort(int)}
     *
     * @param column Column index of the current row
     * @return Short with the value for the column index
     */
    @Override
    public short getShort(int column) {
        return cursor.getShort(column);
    }

    /**
     * Function: getString
     *  Same as {@link Cursor#getString(int)}
     *
     * @param column Column index of the current row
     * @return String with the value for the column index
     */
    @Override
    public String getString(int column) {
        return cursor.getString(column);
    }

    /**
     * Function: isNull
     *  Same as {@link Cursor#isNull(int)}
     *
     * @param column Column index of tha current row
     * @return True if the value at the column index is null. False otherwise.
     */
    @Override
    public boolean isNull(int column) {
        return cursor.isNull(column);
    }

    /**
     * Function: onMove
     * Move the underlying cursor when this one moves.
     *
     * @param oldPosition Old position before the move
     * @param newPosition New position that will be selected
     */
    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        // Make sure the position parameter is within bounds, returning false if it isn't.
        if (newPosition >= 0 && newPosition < getCount()) {
            // Translates the filtered position into the underlying cursor's position.
            cursor.moveToPosition(rowPositions.get(newPosition));
            return true;
        } else {
            return false;
        }
    }
}
