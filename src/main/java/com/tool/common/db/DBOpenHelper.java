/*
 * Opens the on-device dictionary database through one process-wide helper and defines the schema
 * of its four tables. getInstance builds the helper lazily from the application context. The
 * SQLiteOpenHelper base runs onCreate when the database is first opened and onUpgrade when
 * DB_VERSION exceeds the stored version. Table and column names come from the DAO classes'
 * constants, so the schema and those DAOs must agree. sqlValidate is a separate static check on
 * keyword text.
 */
package com.tool.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The database of the dictionaries kept on the device: districts (DistrictDao), the schools and
 * majors of education (EduBaseDao), and the major categories and majors by education level
 * (MajorCategoryDao, MajorDao). The tables are filled from the server by their DAOs; a new
 * database version drops them, so they are fetched again.
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "gp_dict.db";
    /**
     * Raising this makes the next open run onUpgrade, which throws away every stored row of the
     * four tables.
     */
    private static final int DB_VERSION = 1;

    /**
     * volatile makes the fully constructed helper visible to other threads reading it in the
     * unsynchronized first check of getInstance.
     */
    private static volatile DBOpenHelper instance;

    /** SQL that a typed keyword must not carry into a query built from text. */
    private static final Pattern SQL_KEYWORDS = Pattern.compile(
            "\\b(select|insert|update|delete|drop|alter|create|truncate|exec|execute|union|pragma|attach)\\b");

    public static DBOpenHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DBOpenHelper.class) {
                if (instance == null) {
                    // The application context stops the long-lived helper from holding on to an
                    // activity. The second null check stops two threads that both passed the first
                    // check from building two helpers.
                    instance = new DBOpenHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private DBOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Whether a keyword may go into a query: empty text may; text with a quote, a statement end, a
     * comment or an SQL statement word may not.
     */
    public static boolean sqlValidate(@Nullable String text) {
        if (text == null || text.isEmpty()) return true;
        // Lower-casing with Locale.ROOT lets the lower-case pattern catch any casing, e.g. "DROP",
        // without locale-specific case rules.
        String lower = text.toLowerCase(Locale.ROOT);
        if (lower.contains("'") || lower.contains("\"") || lower.contains(";")
                || lower.contains("--") || lower.contains("/*") || lower.contains("*/")) {
            return false;
        }
        // \b requires a whole word, so "drop table" matches and gives false, while "dropdown" or
        // "selection" contain no whole keyword and give true.
        return !SQL_KEYWORDS.matcher(lower).find();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Names are wrapped in square brackets, SQLite's identifier quoting, so a name that is a
        // reserved word still works. No table has a primary key or unique constraint, so inserting
        // the same row twice keeps both copies.
        db.execSQL("create table if not exists [" + DistrictDao.TABLE_NAME + "] ("
                + "[" + DistrictDao.COLUMN_VALUE + "] text, "
                + "[" + DistrictDao.COLUMN_LABEL + "] text, "
                + "[" + DistrictDao.COLUMN_PARENT_CODE + "] text, "
                + "[" + DistrictDao.COLUMN_FIRST + "] text, "
                + "[" + DistrictDao.COLUMN_PINYIN + "] text, "
                + "[" + DistrictDao.COLUMN_FULL_VALUE + "] text, "
                + "[" + DistrictDao.COLUMN_FULL_LABEL + "] text, "
                + "[" + DistrictDao.COLUMN_IS_HOT + "] integer, "
                + "[" + DistrictDao.COLUMN_IS_CHINA + "] integer, "
                + "[" + DistrictDao.COLUMN_LEVEL + "] integer, "
                + "[" + DistrictDao.COLUMN_PARENT_LABEL + "] text, "
                + "[" + DistrictDao.COLUMN_IS_REPEAT + "] integer, "
                + "[" + DistrictDao.COLUMN_IS_SPECIAL + "] integer, "
                + "[" + DistrictDao.COLUMN_HIDDEN_PARENT + "] integer, "
                + "[" + DistrictDao.COLUMN_LAT + "] real, "
                + "[" + DistrictDao.COLUMN_LNG + "] real)");
        // The index on parent code, then level, serves lookups that filter by parent, or by parent
        // and level together.
        db.execSQL("create index if not exists [idx_district_parent] on [" + DistrictDao.TABLE_NAME + "] (["
                + DistrictDao.COLUMN_PARENT_CODE + "], [" + DistrictDao.COLUMN_LEVEL + "])");
        db.execSQL("create table if not exists [" + EduBaseDao.TABLE_NAME + "] ("
                + "[" + EduBaseDao.COLUMN_ID + "] integer, "
                + "[" + EduBaseDao.COLUMN_LABEL + "] text, "
                + "[" + EduBaseDao.COLUMN_VALUE + "] text, "
                + "[" + EduBaseDao.COLUMN_EDU + "] text, "
                + "[" + EduBaseDao.COLUMN_DEGREE + "] text, "
                + "[" + EduBaseDao.COLUMN_CODE + "] text, "
                + "[" + EduBaseDao.COLUMN_YEAR + "] text, "
                + "[" + EduBaseDao.COLUMN_PID + "] integer, "
                + "[" + EduBaseDao.COLUMN_LEVEL + "] integer)");
        db.execSQL("create table if not exists [" + MajorCategoryDao.TABLE_NAME + "] ("
                + "[" + MajorCategoryDao.COLUMN_ID + "] integer, "
                + "[" + MajorCategoryDao.COLUMN_LABEL + "] text, "
                + "[" + MajorCategoryDao.COLUMN_VALUE + "] text, "
                + "[" + MajorCategoryDao.COLUMN_EDU_VALUE + "] text)");
        db.execSQL("create table if not exists [" + MajorDao.TABLE_NAME + "] ("
                + "[" + MajorDao.COLUMN_ID + "] integer, "
                + "[" + MajorDao.COLUMN_LABEL + "] text, "
                + "[" + MajorDao.COLUMN_VALUE + "] text, "
                + "[" + MajorDao.COLUMN_EDU_VALUE + "] text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The tables must be dropped first, because onCreate only creates if not exists and would
        // otherwise keep the old tables and their old columns.
        db.execSQL("drop table if exists [" + DistrictDao.TABLE_NAME + "]");
        db.execSQL("drop table if exists [" + EduBaseDao.TABLE_NAME + "]");
        db.execSQL("drop table if exists [" + MajorCategoryDao.TABLE_NAME + "]");
        db.execSQL("drop table if exists [" + MajorDao.TABLE_NAME + "]");
        onCreate(db);
    }
}
