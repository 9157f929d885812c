/*
 * Reads and writes rows of one SQLite table and turns each row into a MajorModel; the rows form a
 * tree through the pid column and carry edu, level, degree, code and year fields. A single shared
 * instance is built on the first getInstance call and takes its database from DBOpenHelper. Every
 * read opens a readable database, runs a query, copies each cursor row through toModel and closes
 * the cursor. When no row matches, the list methods return null rather than an empty list.
 * insertAll replaces the whole table in one transaction, while insert adds a single row outside
 * any transaction.
 */
package com.tool.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.norvozo.util_base_module.utils.GlobalContext;
import com.tool.common.dict.entity.MajorModel;

import java.util.ArrayList;
import java.util.List;

public class EduBaseDao {
    //表名
    public static final String TABLE_NAME = "db_edu_base";
    //字段名
    public static final String COLUMN_ID = "id";
    //名称
    public static final String COLUMN_LABEL = "label";
    //关联id
    public static final String COLUMN_VALUE = "value";
    //所用学历，专业需要学历关联过滤
    public static final String COLUMN_EDU = "edu";
    //学位
    public static final String COLUMN_DEGREE = "degree";
    //编码
    public static final String COLUMN_CODE = "code";
    //学制
    public static final String COLUMN_YEAR = "year";
    //上级id
    public static final String COLUMN_PID = "pid";
    //级别
    public static final String COLUMN_LEVEL = "level";

    /**
     * Shared instance: getInstance builds it with the application context from GlobalContext on
     * first use and returns the same object after that.
     */
    private static EduBaseDao instance;
    private DBOpenHelper dbHelper;

    public static EduBaseDao getInstance() {
        if (instance == null) {
            instance = new EduBaseDao(GlobalContext.getAppContext());
        }
        return instance;
    }

    private EduBaseDao(Context context) {
        dbHelper = DBOpenHelper.getInstance(context);
    }

    /**
     * Copies the row at the cursor's current position into a new MajorModel, finding each column
     * by name so the column order of select * does not matter; a null cursor yields null.
     */
    private MajorModel toModel(Cursor cursor) {
        MajorModel majorModel = null;
        if (cursor != null) {
            majorModel = new MajorModel();
            majorModel.setValue(cursor.getString(cursor.getColumnIndex(COLUMN_VALUE)));
            majorModel.setLabel(cursor.getString(cursor.getColumnIndex(COLUMN_LABEL)));
            majorModel.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
            majorModel.setPid(cursor.getInt(cursor.getColumnIndex(COLUMN_PID)));
            majorModel.setLevel(cursor.getInt(cursor.getColumnIndex(COLUMN_LEVEL)));
            majorModel.setEdu(cursor.getString(cursor.getColumnIndex(COLUMN_EDU)));
            majorModel.setDegree(cursor.getString(cursor.getColumnIndex(COLUMN_DEGREE)));
            majorModel.setYear(cursor.getString(cursor.getColumnIndex(COLUMN_YEAR)));
            majorModel.setCode(cursor.getString(cursor.getColumnIndex(COLUMN_CODE)));
        }
        return majorModel;
    }

    public List<MajorModel> getList(int pid) {
        // An empty label and a count of -1 mean no label filter and the default limit of 10000
        // rows.
        return getList(pid, "", -1);
    }

    public List<MajorModel> getList(int pid, String label, int count) {
        // A count of zero or less becomes 10000, so getList(3) ends its query with "limit 10000".
        if (count <= 0) {
            count = 10000;
        }
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<MajorModel> list = null;
        // The query runs only when DBOpenHelper.sqlValidate accepts the label and the database is
        // open; otherwise the method returns null.
        if (DBOpenHelper.sqlValidate(label) && db.isOpen()) {
            // pid is written into the SQL text as a number, while a non-empty label is bound as a
            // parameter wrapped in percent signs, so "math" becomes "%math%" and matches any label
            // containing it.
            String sql = TextUtils.isEmpty(label) ?
                    "select * from [" + TABLE_NAME + "] where [" + COLUMN_PID + "]=" + pid + " limit " + count :
                    "select * from [" + TABLE_NAME + "] where [" + COLUMN_PID + "]=" + pid + " and [" + COLUMN_LABEL + "] like ? limit " + count;
            String[] args = TextUtils.isEmpty(label) ? null : new String[]{"%" + label + "%"};
            Cursor cursor = db.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                // The list is created on the first row only, so a query with no matches returns
                // null.
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(toModel(cursor));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Same filter as the int form, but pid is bound as the first parameter instead of being
     * written into the text; with a label the arguments become {pid, "%label%"}.
     */
    public List<MajorModel> getList(String pid, String label, int count) {
        if (count <= 0) {
            count = 10000;
        }
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<MajorModel> list = null;
        if (DBOpenHelper.sqlValidate(label) && db.isOpen()) {
            String sql = TextUtils.isEmpty(label) ?
                    "select * from [" + TABLE_NAME + "] where [" + COLUMN_PID + "]=? limit " + count :
                    "select * from [" + TABLE_NAME + "] where [" + COLUMN_PID + "]=? and [" + COLUMN_LABEL + "] like ? limit " + count;
            String[] args = TextUtils.isEmpty(label) ? new String[]{pid} : new String[]{pid, "%" + label + "%"};
            Cursor cursor = db.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(toModel(cursor));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Selects the rows of one edu value at one level, with an optional substring match on label;
     * edu is bound as a parameter, while level and count are written into the SQL text.
     */
    public List<MajorModel> getList(String edu, String label, int level, int count) {
        if (count <= 0) {
            count = 10000;
        }
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<MajorModel> list = null;
        if (DBOpenHelper.sqlValidate(label) && db.isOpen()) {
            String sql = TextUtils.isEmpty(label) ?
                    "select * from [" + TABLE_NAME + "] where [" + COLUMN_EDU + "]=? and [" + COLUMN_LEVEL + "]=" + level + " limit " + count :
                    "select * from [" + TABLE_NAME + "] where [" + COLUMN_EDU + "]=? and [" + COLUMN_LEVEL + "]=" + level + " and [" + COLUMN_LABEL + "] like ? limit " + count;
            String[] args = TextUtils.isEmpty(label) ? new String[]{edu} : new String[]{edu, "%" + label + "%"};
            Cursor cursor = db.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(toModel(cursor));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Builds one query from the first filter that applies, in this order: pid, then parentId, then
     * level, then edu at level 4; it then narrows the query by label and limits it by count.
     */
    public List<MajorModel> getMajorList(String edu, String label, int level, int parentId, int pid, int count) {
        if (!DBOpenHelper.sqlValidate(label)) {
            return null;
        }
        // The "where 1=1" base lets every branch and the label filter append "and" clauses in the
        // same way; if the parentId or level branch finds no child ids, this unfiltered query is
        // the one that runs.
        String sql = "select * from [" + TABLE_NAME + "] where 1=1";
        String[] args = null;
        if (pid > 0) {
            sql = "select * from [" + TABLE_NAME + "] where 1=1 and [" + COLUMN_PID + "]=" + pid;
        } else if (parentId > 0) {
            // For parentId 5, getChildIds(5, 2) gives the ids of the rows whose pid is 5, say
            // "12,13", and the query becomes pid in(12,13), which selects the rows two levels
            // below row 5.
            String ids = getChildIds(parentId, 2);
            if (!TextUtils.isEmpty(ids)) {
                sql = "select * from [" + TABLE_NAME + "] where 1=1 and [" + COLUMN_PID + "] in(" + ids + ")";
            }
        } else if (level > 0) {
            // Here the level value is used as a row id: getChildIds(level, 1) gives the ids two
            // levels below that row, so the selected rows have their pid in that set and sit three
            // levels below it.
            String ids = getChildIds(level, 1);
            if (!TextUtils.isEmpty(ids)) {
                sql = "select * from [" + TABLE_NAME + "] where 1=1 and [" + COLUMN_PID + "] in(" + ids + ")";
            }
        } else {
            // When no pid, parentId or level is above zero, the query falls back to the level-4
            // rows of the given edu; this is the only branch that binds a parameter before the
            // label.
            sql = "select * from [" + TABLE_NAME + "] where 1=1 and [" + COLUMN_LEVEL + "]=4 and [" + COLUMN_EDU + "]=?";
            args = new String[]{String.valueOf(edu)};
        }
        if (!TextUtils.isEmpty(label)) {
            sql += " and [" + COLUMN_LABEL + "] like ?";
            String pattern = "%" + label + "%";
            // The label pattern is always the last bound argument: {edu, "%label%"} after the edu
            // branch and {"%label%"} after the others.
            args = args == null ? new String[]{pattern} : new String[]{args[0], pattern};
        }
        count = count > 0 ? count : 10000;
        sql += " limit " + count;
        List<MajorModel> list = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(toModel(cursor));
            }
            cursor.close();
        }
        return list;
    }

    // level 1 returns the ids two levels below pid, any other value the direct children
    private String getChildIds(int pid, int level) {
        // Stays empty when no row matches or the database is not open, and getMajorList then adds
        // no filter from that branch.
        String childIds = "";
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            String sql = "select [" + COLUMN_ID + "] from [" + TABLE_NAME + "] where [" + COLUMN_PID + "]=" + pid;
            if (level == 1) {
                // With level 1 the first query becomes a subquery, so the outer select returns the
                // ids of rows whose parent is a child of pid.
                sql = "select [" + COLUMN_ID + "] from [" + TABLE_NAME + "] where [" + COLUMN_PID + "] in(" + sql + ")";
            }
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
                // Joins the ids with commas in cursor order, so 7 and then 9 gives "7,9", ready to
                // go into an SQL in(...) list.
                childIds = TextUtils.isEmpty(childIds) ? String.valueOf(id) : childIds + "," + String.valueOf(id);
            }
            cursor.close();
        }
        return childIds;
    }

    /**
     * Replaces the whole table with the list. A null or empty list leaves the table as it is.
     * Returns true whenever it returns; an exception from the loop is rethrown after the
     * transaction ends, and the old rows are kept.
     */
    public boolean insertAll(List<MajorModel> list) {
        if (list != null && list.size() > 0) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db.isOpen()) {
                db.beginTransaction();
                try {
                    db.execSQL("delete from [" + TABLE_NAME + "]");
                    // One ContentValues is reused for every row; each put overwrites the same nine
                    // keys, so no value from an earlier model carries over.
                    ContentValues values = new ContentValues();
                    for (MajorModel model : list) {
                        values.put(COLUMN_ID, model.getId());
                        values.put(COLUMN_VALUE, model.getValue());
                        values.put(COLUMN_LABEL, model.getLabel());
                        values.put(COLUMN_PID, model.getPid());
                        values.put(COLUMN_LEVEL, model.getLevel());
                        values.put(COLUMN_EDU, model.getEdu());
                        values.put(COLUMN_DEGREE, model.getDegree());
                        values.put(COLUMN_YEAR, model.getYear());
                        values.put(COLUMN_CODE, model.getCode());
                        db.insert(TABLE_NAME, null, values);
                    }
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    throw e;
                } finally {
                    // Without setTransactionSuccessful having run, endTransaction rolls back the
                    // delete and the inserts made in this transaction.
                    db.endTransaction();
                }
            }
        }
        return true;
    }

    /**
     * Adds one row outside any transaction, taking every column from data. Returns true once
     * db.insert has been called on an open database; it returns false when the database is closed
     * or when an exception is caught.
     */
    public boolean insert(String pid, MajorModel data) {
        boolean flag = false;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db.isOpen()) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_ID, data.getId());
                values.put(COLUMN_VALUE, data.getValue());
                values.put(COLUMN_LABEL, data.getLabel());
                values.put(COLUMN_PID, data.getPid());
                values.put(COLUMN_LEVEL, data.getLevel());
                values.put(COLUMN_EDU, data.getEdu());
                values.put(COLUMN_DEGREE, data.getDegree());
                values.put(COLUMN_YEAR, data.getYear());
                values.put(COLUMN_CODE, data.getCode());
                db.insert(TABLE_NAME, null, values);
                flag = true;
            }
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * Looks a row up by its value column, not by id; returns null when nothing matches or the
     * database is not open.
     */
    public MajorModel getInfo(String id) {
        MajorModel model = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            String sql = "select * from [" + TABLE_NAME + "] where [" + COLUMN_VALUE + "]=? limit 1";
            Cursor cursor = db.rawQuery(sql, new String[]{id});
            if (cursor.moveToFirst()) {
                model = toModel(cursor);
            }
            cursor.close();
        }
        return model;
    }

    /**
     * Looks a row up by its numeric id, bound as a string; limit 1 means at most one row is read.
     */
    public MajorModel getInfo(int id) {
        MajorModel model = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            String sql = "select * from [" + TABLE_NAME + "] where [" + COLUMN_ID + "]=? limit 1";
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(id)});
            if (cursor.moveToFirst()) {
                model = toModel(cursor);
            }
            cursor.close();
        }
        return model;
    }
}
