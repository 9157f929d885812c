/*
 * Stores and reads major category rows grouped by an edu value, mapping each row to a MajorModel
 * that carries only id, value and label. The shared instance is created on first use and gets its
 * database from DBOpenHelper. getList filters by edu value with an optional label substring and
 * returns null when nothing matches. insertMajorCategoryAll swaps the whole group for one edu
 * value inside a transaction, and insert adds one row outside a transaction.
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

public class MajorCategoryDao {
    //表名
    public static final String TABLE_NAME = "db_major_category";
    //字段名
    public static final String COLUMN_ID = "id";
    //名称
    public static final String COLUMN_LABEL = "label";
    //关联id
    public static final String COLUMN_VALUE = "value";
    //所用学历，专业需要学历关联过滤
    public static final String COLUMN_EDU_VALUE = "edu_value";

    private static MajorCategoryDao instance;
    private DBOpenHelper dbHelper;

    public static MajorCategoryDao getInstance() {
        if (instance == null) {
            instance = new MajorCategoryDao(GlobalContext.getAppContext());
        }
        return instance;
    }

    private MajorCategoryDao(Context context) {
        dbHelper = DBOpenHelper.getInstance(context);
    }

    /**
     * Reads only id, value and label from the current cursor row; the other model fields keep
     * their defaults.
     */
    private MajorModel toModel(Cursor cursor) {
        MajorModel majorModel = null;
        if (cursor != null) {
            majorModel = new MajorModel();
            majorModel.setValue(cursor.getString(cursor.getColumnIndex(COLUMN_VALUE)));
            majorModel.setLabel(cursor.getString(cursor.getColumnIndex(COLUMN_LABEL)));
            majorModel.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
        }
        return majorModel;
    }

    public List<MajorModel> getList(String eduValue) {
        return getList(eduValue, "", -1);
    }

    /**
     * A count of zero or less becomes a limit of 10000; with label "art" the arguments are
     * {eduValue, "%art%"}, and an empty label drops the like clause. The query runs only if
     * DBOpenHelper.sqlValidate accepts the label and the database is open.
     */
    public List<MajorModel> getList(String eduValue, String label, int count) {
        if (count <= 0) {
            count = 10000;
        }
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<MajorModel> list = null;
        if (DBOpenHelper.sqlValidate(label) && db.isOpen()) {
            String sql = TextUtils.isEmpty(label) ?
                    "select * from [" + TABLE_NAME + "] where [" + COLUMN_EDU_VALUE + "]=? limit " + count :
                    "select * from [" + TABLE_NAME + "] where [" + COLUMN_EDU_VALUE + "]=? and [" + COLUMN_LABEL + "] like ? limit " + count;
            String[] args = TextUtils.isEmpty(label) ? new String[]{eduValue} : new String[]{eduValue, "%" + label + "%"};
            Cursor cursor = db.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                // The list is created on the first row only, so no matches gives null.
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
     * Deletes only the rows of this edu value, so the groups of other edu values stay; a null or
     * empty list changes nothing, and the method returns true whenever it returns.
     */
    public boolean insertMajorCategoryAll(String eduValue, List<MajorModel> list) {
        if (list != null && list.size() > 0) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db.isOpen()) {
                db.beginTransaction();
                try {
                    db.execSQL("delete from [" + TABLE_NAME + "] where [" + COLUMN_EDU_VALUE + "]=?", new Object[]{String.valueOf(eduValue)});
                    // One ContentValues is reused; every row overwrites the same four keys, and
                    // the edu value comes from the argument rather than from the model.
                    ContentValues values = new ContentValues();
                    for (MajorModel model : list) {
                        values.put(COLUMN_ID, model.getId());
                        values.put(COLUMN_VALUE, model.getValue());
                        values.put(COLUMN_LABEL, model.getLabel());
                        values.put(COLUMN_EDU_VALUE, eduValue);
                        db.insert(TABLE_NAME, null, values);
                    }
                    // Reached only if the delete and every insert ran without throwing; otherwise
                    // endTransaction below rolls the group back to its old rows and the exception
                    // is rethrown.
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    throw e;
                } finally {
                    db.endTransaction();
                }
            }
        }
        return true;
    }

    /**
     * Adds a single row tagged with eduValue; returns true once db.insert has been called on an
     * open database, and false if the database is closed or an exception is caught.
     */
    public boolean insert(String eduValue, MajorModel data) {
        boolean flag = false;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db.isOpen()) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_ID, data.getId());
                values.put(COLUMN_VALUE, data.getValue());
                values.put(COLUMN_LABEL, data.getLabel());
                values.put(COLUMN_EDU_VALUE, eduValue);
                db.insert(TABLE_NAME, null, values);
                flag = true;
            }
        } catch (Exception e) {
        }
        return flag;
    }
}
