/*
 * Builds a SQLite database on first open by running the SQL script in the app's assets, then
 * answers lookups over a words table in which one word can own several rows. Callers first turn a
 * word into its row ids with getIndex, join them with ", " and pass that string to the column
 * getters or the favourite setters, which split it back into bound parameters. Every query returns
 * the first column of each result row as a list of strings. Favourites are a 0/1 flag on each row,
 * listed once per word.
 */
package com.renvalix.apps.englishdictonaryoffline;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * The offline dictionary: one row per sense of a word, built on first use from the SQL script
 * assets/dictionary.sql. Row ids are handed around as one ", "-joined string, e.g. "12, 40".
 */
public class Database_Handler extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper runs onCreate only when no database file of this name exists yet, so the
     * script runs once per install.
     */
    private static final String DATABASE_NAME = "dictionary.db";
    /**
     * A higher version would send existing installs through onUpgrade, which does nothing, so the
     * script would not run again.
     */
    private static final int DATABASE_VERSION = 1;

    private final Context context;

    public Database_Handler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Statements end with ";" at the end of a line.
        try (InputStream in = context.getAssets().open("dictionary.sql");
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter(";\\s*\\n")) {
            while (scanner.hasNext()) {
                String statement = scanner.next().trim();
                // Blank pieces, such as trailing whitespace after the last delimiter, trim to ""
                // and are skipped rather than passed to execSQL.
                if (!statement.isEmpty())
                    db.execSQL(statement);
            }
        } catch (IOException e) {
            // A missing or unreadable asset surfaces as an unchecked exception. onCreate runs
            // inside the helper's transaction, so the partial schema is rolled back and the next
            // open tries again.
            throw new IllegalStateException("Cannot read assets/dictionary.sql", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    public List<String> getData() {
        // DISTINCT folds a word's several sense rows into one entry. ORDER BY uses SQLite's
        // default binary collation, so uppercase sorts before lowercase.
        return query("SELECT DISTINCT word FROM words ORDER BY word", null);
    }

    public List<String> getIndex(String word) {
        // Ids come back as strings in ascending order. An unknown word gives an empty list, which
        // joins to "". That string splits into one empty id, which matches no row.
        return query("SELECT id FROM words WHERE word = ? ORDER BY id", new String[]{word});
    }

    public List<String> getMeaning(String indx) {
        return column("meaning", indx);
    }

    public List<String> getSynonyms(String indx) {
        return column("synonyms", indx);
    }

    public List<String> getAntonyms(String indx) {
        return column("antonyms", indx);
    }

    public List<String> getHypernyms(String indx) {
        return column("hypernyms", indx);
    }

    public List<String> getHyponyms(String indx) {
        return column("hyponyms", indx);
    }

    public List<String> getExamples(String indx) {
        return column("examples", indx);
    }

    public List<String> getFavourite() {
        // A word is listed once even when only one of its rows is flagged, because DISTINCT folds
        // the rows together.
        return query("SELECT DISTINCT word FROM words WHERE favourite = 1 ORDER BY word", null);
    }

    public void setFavourite(String indx) {
        markFavourite(indx, 1);
    }

    public void removeFavourite(String indx) {
        markFavourite(indx, 0);
    }

    private void markFavourite(String indx, int favourite) {
        // Example: "12, 40" splits into {"12", "40"}, bound to "id IN (?, ?)", so both rows get
        // the flag. The separator must be exactly ", "; "12,40" stays one id that matches no row.
        String[] ids = indx.split(", ");
        ContentValues values = new ContentValues();
        values.put("favourite", favourite);
        getWritableDatabase().update("words", values, "id IN (" + placeholders(ids.length) + ")", ids);
    }

    /** The non-empty entries of one column over the rows in indx, in row order. */
    private List<String> column(String column, String indx) {
        // Example: column("antonyms", "12, 40") selects antonyms for both rows. A row whose entry
        // is '' is dropped, and so is a NULL entry, since NULL <> '' is not true. The list can
        // therefore be shorter than the id count, or empty.
        String[] ids = indx.split(", ");
        return query("SELECT " + column + " FROM words WHERE id IN (" + placeholders(ids.length)
                + ") AND " + column + " <> '' ORDER BY id", ids);
    }

    private static String placeholders(int count) {
        // A count of 3 gives "?, ?, ?", one mark per split id. A count of 0 gives an empty string.
        String[] marks = new String[count];
        Arrays.fill(marks, "?");
        return String.join(", ", marks);
    }

    private List<String> query(String sql, String[] args) {
        ArrayList<String> list = new ArrayList<>();
        // try-with-resources closes the cursor, while the helper keeps the database open for
        // reuse. getString(0) reads only the first column, so each query here selects a single
        // column.
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext())
                list.add(cursor.getString(0));
        }
        return list;
    }
}
