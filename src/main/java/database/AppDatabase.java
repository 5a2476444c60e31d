/*
 * Stores server articles in one SQLite table so they can be read offline and flagged as bookmarks.
 * saveArticles writes whole batches while keeping each row's bookmark, getArticles reads either
 * the bookmarked set or the rows of given categories, and setBookmark changes one flag.
 * callDBFunction runs any of these as a Callable under the helper's lock and turns exceptions into
 * null.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** Articles kept for offline reading and bookmarks ("app.db"). */
public class AppDatabase extends SQLiteOpenHelper {

    /** An article as the server sends it (Gson field names = JSON keys). */
    public static class Article {
        public int id, catId;
        public String title, description, date;
        public boolean bookmark;
    }

    public AppDatabase(Context context) {
        super(context, "app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // is_bookmark holds 0 or 1 and is the sixth column. saveArticles relies on this order
        // because it inserts by position without naming columns.
        db.execSQL("CREATE TABLE articles(id INTEGER PRIMARY KEY, cat_id INTEGER, title TEXT, description TEXT, date TEXT, is_bookmark INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized <T> T callDBFunction(Callable<T> function) {
        try {
            return function.call();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns an empty string both when no row has this id and when its description is NULL.
     */
    public String getDescription(int id) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT description FROM articles WHERE id=?", new String[]{String.valueOf(id)})) {
            return c.moveToFirst() && !c.isNull(0) ? c.getString(0) : "";
        }
    }

    /** Inserts or replaces, keeping an existing bookmark flag. */
    public void saveArticles(Article[] articles) {
        SQLiteDatabase db = getWritableDatabase();
        // The whole batch is one transaction: an exception part-way skips
        // setTransactionSuccessful, and endTransaction then rolls every insert back.
        db.beginTransaction();
        try {
            for (Article a : articles) {
                // The subquery runs before REPLACE deletes the old row, so a re-saved article
                // keeps its flag. For example, a bookmarked id 5 stays at 1, while an id not yet
                // stored gets 0 from COALESCE.
                db.execSQL("INSERT OR REPLACE INTO articles VALUES(?,?,?,?,?,COALESCE((SELECT is_bookmark FROM articles WHERE id=?),0))",
                        new Object[]{a.id, a.catId, a.title, a.description, a.date, a.id});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Bookmarked articles, or those of the comma-separated category ids. */
    public List<Article> getArticles(String catIds, boolean bookmarked) {
        List<String> args = new ArrayList<>();
        if (!bookmarked && catIds != null) {
            // Blank pieces are dropped: "3, ,7" becomes the two arguments 3 and 7.
            for (String s : catIds.split(",")) {
                if (!s.trim().isEmpty()) {
                    args.add(s.trim());
                }
            }
        }
        // There is one placeholder per id, so two ids give cat_id IN (?,?). SQLite accepts an
        // empty IN list, which matches no rows. In bookmark mode args stays empty, so nothing is
        // bound.
        String where = bookmarked ? "is_bookmark=1" : "cat_id IN (" + TextUtils.join(",", Collections.nCopies(args.size(), "?")) + ")";
        List<Article> list = new ArrayList<>();
        // date is TEXT, so rows sort by string comparison, with higher ids first among equal
        // dates.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id, cat_id, title, description, date, is_bookmark FROM articles WHERE "
                + where + " ORDER BY date DESC, id DESC", args.toArray(new String[0]))) {
            while (c.moveToNext()) {
                Article a = new Article();
                a.id = c.getInt(0);
                a.catId = c.getInt(1);
                a.title = c.getString(2);
                a.description = c.getString(3);
                a.date = c.getString(4);
                a.bookmark = c.getInt(5) == 1;
                list.add(a);
            }
        }
        return list;
    }

    public void setBookmark(int id, boolean bookmark) {
        getWritableDatabase().execSQL("UPDATE articles SET is_bookmark=? WHERE id=?", new Object[]{bookmark ? 1 : 0, id});
    }
}
