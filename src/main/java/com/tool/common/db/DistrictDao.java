/*
 * Keeps a local SQLite copy of a district tree in one flat table and answers lookups against it.
 * The tree has a China branch of up to four levels and a global branch of up to three. getData
 * downloads the tree and flattens every node into a row that carries its level, a dotted
 * full_value path, a display full_label and 0/1 flags. It hands that list to insertAll, which
 * swaps the table contents in one transaction, and then writes a "cache_district" marker to
 * ACache. getNearestCity reads that marker to decide whether to query local rows at once or
 * refresh first. The list queries share one DBOpenHelper, map rows through cursorToBean, and
 * return null rather than an empty list when nothing matches.
 */
package com.tool.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.norvozo.util_base_module.utils.GlobalContext;
import com.tool.common.dict.entity.DistrictBean;
import com.tool.common.dict.entity.DistrictResponse;
import com.tool.common.dict.net.DictNetApi;
import com.tool.common.entity.interfaces.GPCallback;
import com.tool.common.entity.interfaces.GPCallbackData;
import com.tool.common.net.RxJavaUtilsKt;
import com.tool.common.storage.cache.ACache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class DistrictDao {
    /**
     * Process-wide instance, created on the first getInstance call and reused afterwards,
     * including by getData when it stores downloaded rows.
     */
    private static DistrictDao instance;

    /**
     * Creates the instance on first use from the application context; every later call returns
     * that same object.
     */
    public static DistrictDao getInstance() {
        if (instance == null) {
            instance = new DistrictDao(GlobalContext.getAppContext());
        }
        return instance;
    }

    private DBOpenHelper dbHelper;

    /**
     * The helper is always taken from the application context, so the context argument does not
     * change which database is opened.
     */
    private DistrictDao(Context context) {
        this.dbHelper = DBOpenHelper.getInstance(GlobalContext.getAppContext());
    }

    /**
     * These names are pasted into SQL text and used as ContentValues keys, so each one must match
     * the column names of the existing table.
     */
    public static final String TABLE_NAME = "db_district";

    public static final String COLUMN_VALUE = "value";
    public static final String COLUMN_LABEL = "label";
    public static final String COLUMN_PARENT_CODE = "parent_code";
    public static final String COLUMN_FIRST = "first";
    public static final String COLUMN_PINYIN = "pinyin";
    public static final String COLUMN_FULL_VALUE = "full_value";
    public static final String COLUMN_FULL_LABEL = "full_label";
    public static final String COLUMN_IS_HOT = "is_hot";
    public static final String COLUMN_IS_CHINA = "is_china";
    public static final String COLUMN_LEVEL = "level";
    public static final String COLUMN_PARENT_LABEL = "parent_label";
    public static final String COLUMN_IS_REPEAT = "is_repeat";
    public static final String COLUMN_IS_SPECIAL = "is_special";
    public static final String COLUMN_HIDDEN_PARENT = "hidden_parent";
    public static final String COLUMN_LAT = "lat";
    public static final String COLUMN_LNG = "lng";

    /**
     * Reads the row at the cursor's current position by column name, so extra selected columns
     * such as the distance computed in queryNearest are ignored. The three flag columns are stored
     * as 0/1 and only an exact 1 becomes true, while is_hot and is_china stay integers. A null
     * cursor yields null.
     */
    private DistrictBean cursorToBean(Cursor cursor) {
        DistrictBean bean = null;
        if (cursor != null) {
            bean = new DistrictBean();
            bean.value = cursor.getString(cursor.getColumnIndex(COLUMN_VALUE));
            bean.label = cursor.getString(cursor.getColumnIndex(COLUMN_LABEL));
            bean.parent_code = cursor.getString(cursor.getColumnIndex(COLUMN_PARENT_CODE));
            bean.first = cursor.getString(cursor.getColumnIndex(COLUMN_FIRST));
            bean.pinyin = cursor.getString(cursor.getColumnIndex(COLUMN_PINYIN));
            bean.full_label = cursor.getString(cursor.getColumnIndex(COLUMN_FULL_LABEL));
            bean.full_value = cursor.getString(cursor.getColumnIndex(COLUMN_FULL_VALUE));
            bean.is_hot = cursor.getInt(cursor.getColumnIndex(COLUMN_IS_HOT));
            bean.is_china = cursor.getInt(cursor.getColumnIndex(COLUMN_IS_CHINA));
            bean.level = cursor.getInt(cursor.getColumnIndex(COLUMN_LEVEL));
            bean.parent_label = cursor.getString(cursor.getColumnIndex(COLUMN_PARENT_LABEL));
            bean.is_special = cursor.getInt(cursor.getColumnIndex(COLUMN_IS_SPECIAL)) == 1;
            bean.is_repeat = cursor.getInt(cursor.getColumnIndex(COLUMN_IS_REPEAT)) == 1;
            bean.hidden_parent = cursor.getInt(cursor.getColumnIndex(COLUMN_HIDDEN_PARENT)) == 1;
            bean.lng = cursor.getDouble(cursor.getColumnIndex(COLUMN_LNG));
            bean.lat = cursor.getDouble(cursor.getColumnIndex(COLUMN_LAT));
        }
        return bean;
    }

    /**
     * Clears every row with a raw delete. An exception is printed and reported as false, and false
     * is also returned when the database is not open; the ACache marker is left as it is.
     */
    public boolean delete() {
        boolean isOk = false;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db.isOpen()) {
                db.execSQL("delete from [" + TABLE_NAME + "]");
                isOk = true;
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return isOk;
    }

    /**
     * Fetches the rows whose value is in valueList, ascending by value and capped at 10000. Each
     * value is bound through its own placeholder rather than pasted into the SQL. Returns null for
     * a null or empty list, a closed database or no matching rows.
     */
    public List<DistrictBean> getList(List<String> valueList) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<DistrictBean> list = null;
        if (valueList != null && valueList.size() > 0) {
            // one bound placeholder per value
            String[] args = new String[valueList.size()];
            // Example: three values build "?,?,?," here, and the substring below cuts the trailing
            // comma to give "?,?,?", matching args of length 3.
            String vItems = "";
            int index = 0;
            for (String v : valueList) {
                vItems = vItems + "?,";
                args[index++] = String.valueOf(v);
            }
            vItems = vItems.substring(0, vItems.length() - 1);
            if (db.isOpen()) {
                String sqlWherePart = "[value] IN (" + vItems + ")";
                String sql = "select * from [" + TABLE_NAME + "] where " + sqlWherePart + " Order By [value] ASC limit 10000";
                Cursor cursor = db.rawQuery(sql, args);
                while (cursor.moveToNext()) {
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(cursorToBean(cursor));
                }
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Returns only the rows flagged is_special=1, in descending value order, up to 10000; null
     * when there are none.
     */
    public List<DistrictBean> getAllList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<DistrictBean> list = null;
        if (db.isOpen()) {
            String sql = "select * from [" + TABLE_NAME + "]"
                    + " where [" + COLUMN_IS_SPECIAL + "]=1"
                    + " Order By [" + COLUMN_VALUE + "] DESC"
                    + " limit 10000";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(cursorToBean(cursor));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Rows with the given parent_code whose level is at most level, ascending by value. Special
     * rows are included here, unlike in getSubList.
     */
    public List<DistrictBean> getList(String parentCode, int level) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<DistrictBean> list = null;
        if (db.isOpen()) {
            String sqlWherePart = "[parent_code]=? and [level]<=?";
            String sql = "select * from [" + TABLE_NAME + "] where " + sqlWherePart + " Order By [value] ASC limit 10000";
            Cursor cursor = db.rawQuery(sql, new String[]{parentCode, String.valueOf(level)});
            while (cursor.moveToNext()) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(cursorToBean(cursor));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * China rows at level 2, the first level below the China root that getData writes at level 1.
     */
    public List<DistrictBean> getProvinceList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<DistrictBean> list = null;
        if (db.isOpen()) {
            String sqlWherePart = "[is_china]=1 and [level]=2";
            String sql = "select * from [" + TABLE_NAME + "] where " + sqlWherePart + " Order By [value] ASC limit 10000";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(cursorToBean(cursor));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Looks up a row by exact value; limit 1 means at most one row is read, and null comes back
     * when nothing matches.
     */
    public DistrictBean getInfo(String value) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        DistrictBean bean = null;
        if (db.isOpen()) {
            String sqlWherePart = "[value]=?";
            String sql = "select * from [" + TABLE_NAME + "] where " + sqlWherePart + " limit 1";
            Cursor cursor = db.rawQuery(sql, new String[]{value});
            if (cursor.moveToFirst()) {
                bean = cursorToBean(cursor);
            }
            cursor.close();
        }
        return bean;
    }

    /**
     * Finds the China root (is_china=1, level 1) and then overwrites its label and full_label with
     * the same fixed text that getData stores for that row.
     */
    public DistrictBean getChinaInfo() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        DistrictBean bean = null;
        if (db.isOpen()) {
            String sqlWherePart = "[is_china]=1 and [level]=1";
            String sql = "select * from [" + TABLE_NAME + "] where " + sqlWherePart + " limit 1";
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                bean = cursorToBean(cursor);
            }
            cursor.close();
        }
        if (bean != null) {
            bean.label = "全国";
            bean.full_label = "全国";
        }
        return bean;
    }

    /**
     * Same filter as getList(String, int) but skips rows whose is_special is 1.
     */
    public List<DistrictBean> getSubList(String parentCode, int level) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<DistrictBean> list = null;
        if (db.isOpen()) {
            String sqlWherePart = "[parent_code]=? and [is_special]=0 and [level]<=?";
            String sql = "select * from [" + TABLE_NAME + "] where " + sqlWherePart + " Order By [value] ASC limit 10000";
            Cursor cursor = db.rawQuery(sql, new String[]{parentCode, String.valueOf(level)});
            while (cursor.moveToNext()) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(cursorToBean(cursor));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Returns non-special rows with the given region flag at one level, plus every non-special row
     * with hidden_parent=1 at any level. getData sets hidden_parent when a node's parent is
     * special. For level 2 the result therefore holds the normal level-2 areas together with the
     * children of special level-2 nodes, which take the place of their excluded parent.
     */
    public List<DistrictBean> getList(int isChina, int level) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<DistrictBean> list = null;
        if (db.isOpen()) {
            String sqlWherePart = "[is_china]=? and [is_special]=0 and ([level]=? or [hidden_parent]=1)";
            String sql = "select * from [" + TABLE_NAME + "] where " + sqlWherePart + " Order By [value] ASC limit 10000";
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(isChina), String.valueOf(level)});
            while (cursor.moveToNext()) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(cursorToBean(cursor));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Rows matching the region flag, the exact level and the is_hot value. getData sets is_hot=1
     * only on China rows whose value appears in the response's hot list.
     */
    public List<DistrictBean> getList(int isChina, int level, int isHot) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<DistrictBean> list = null;
        if (db.isOpen()) {
            String sqlWherePart = "[is_china]=? and [level]=? and [is_hot]=?";
            String sql = "select * from [" + TABLE_NAME + "] where " + sqlWherePart + " Order By [value] ASC limit 10000";
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(isChina), String.valueOf(level), String.valueOf(isHot)});
            while (cursor.moveToNext()) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(cursorToBean(cursor));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Substring search that returns at most size rows, ascending by value. Returns null when
     * keyword is empty, when it fails DBOpenHelper.sqlValidate, when the database is closed or
     * when nothing matches. searchType picks one of the branches below. level and size are ints,
     * so pasting them into the SQL keeps the statement well-formed.
     */
    public List<DistrictBean> search(String keyword, boolean hasChildren, int level, String searchType, int size) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<DistrictBean> list = null;
        if (!TextUtils.isEmpty(keyword) && DBOpenHelper.sqlValidate(keyword)) {
            if (db.isOpen()) {
                // Wrapping the keyword in % makes LIKE match it anywhere in the column text rather
                // than only as a whole value.
                String likeKeyword = "%" + keyword + "%";
                String[] selectionArgs;
                String sqlWherePart;
                // Checked first, so a "global" search at level 2 matches only China level-2 rows
                // by full_label and ignores hasChildren.
                if (level == 2 && searchType.equals("global")) {
                    sqlWherePart = "[is_china]=1 and [full_label] like ? and [level]=2";
                    selectionArgs = new String[]{likeKeyword};
                } else if (searchType.equals("china")) {
                    // The "china" type matches level-3 rows outside the China branch, by their own
                    // label only.
                    sqlWherePart = "[is_china]!=1 and [level]=3 and [label] like ?";
                    selectionArgs = new String[]{likeKeyword};
                } else if (searchType.equals("global")) {
                    // Example with level 3: hasChildren allows levels 2 and 3 plus any
                    // hidden_parent row, and the root at level 1 is excluded. Without hasChildren
                    // only level-3 rows and hidden_parent rows match.
                    sqlWherePart = "[is_china]=1 and [full_label] like ? and [is_special]=0";
                    if (hasChildren) {
                        sqlWherePart = sqlWherePart + " and (([level]<=" + level + " and [level]!=1) or [hidden_parent]=1)";
                    } else {
                        sqlWherePart = sqlWherePart + " and ([level]=" + level + " or [hidden_parent]=1)";
                    }
                    selectionArgs = new String[]{likeKeyword};
                } else {
                    // Any other searchType ORs the "global" filter with the "china" filter. The
                    // outer parentheses keep each side's AND terms grouped, and the two
                    // placeholders receive the same pattern in order.
                    sqlWherePart = "([is_china]=1 and [full_label] like ? and [is_special]=0";
                    if (hasChildren) {
                        sqlWherePart = sqlWherePart + " and (([level]<=" + level + " and [level]!=1) or [hidden_parent]=1)";
                    } else {
                        sqlWherePart = sqlWherePart + " and ([level]=" + level + " or [hidden_parent]=1)";
                    }
                    sqlWherePart = sqlWherePart + ") or (";
                    sqlWherePart = sqlWherePart + "[is_china]!=1 and [level]=3 and [label] like ?";
                    sqlWherePart = sqlWherePart + ")";
                    selectionArgs = new String[]{likeKeyword, likeKeyword};
                }
                // size goes straight into the LIMIT clause; SQLite treats a negative limit as no
                // limit.
                String sql = "select * from [" + TABLE_NAME + "] where " + sqlWherePart + " Order By [value] ASC limit " + size;
                Cursor cursor = db.rawQuery(sql, selectionArgs);
                while (cursor.moveToNext()) {
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(cursorToBean(cursor));
                }
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Replaces the whole table: existing rows are deleted and all rows are inserted in one
     * transaction. A null or empty list leaves the table untouched and still returns true.
     */
    public boolean insertAll(List<DistrictBean> list) {
        boolean isOk = true;
        if (list != null && list.size() > 0) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db.isOpen()) {
                db.beginTransaction();
                try {
                    db.execSQL("delete from [" + TABLE_NAME + "]");
                    // One ContentValues object is reused for every row. Each pass puts all sixteen
                    // keys, so no value from the previous bean carries over.
                    ContentValues values = new ContentValues();
                    for (DistrictBean b : list) {
                        values.put(COLUMN_VALUE, b.value);
                        values.put(COLUMN_LABEL, b.label);
                        values.put(COLUMN_PARENT_CODE, b.parent_code);
                        values.put(COLUMN_FIRST, b.first);
                        values.put(COLUMN_PINYIN, b.pinyin);
                        values.put(COLUMN_FULL_VALUE, b.full_value);
                        values.put(COLUMN_FULL_LABEL, b.full_label);
                        values.put(COLUMN_IS_HOT, b.is_hot);
                        values.put(COLUMN_IS_CHINA, b.is_china);
                        values.put(COLUMN_LEVEL, b.level);
                        values.put(COLUMN_PARENT_LABEL, b.parent_label);
                        values.put(COLUMN_IS_REPEAT, b.is_repeat ? 1 : 0);
                        values.put(COLUMN_IS_SPECIAL, b.is_special ? 1 : 0);
                        values.put(COLUMN_HIDDEN_PARENT, b.hidden_parent ? 1 : 0);
                        values.put(COLUMN_LNG, b.lng);
                        values.put(COLUMN_LAT, b.lat);
                        db.insert(TABLE_NAME, null, values);
                    }
                    // endTransaction commits only after this mark; without it the delete and all
                    // inserts are rolled back.
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    // Rethrown after endTransaction rolls back the delete and the uncommitted
                    // inserts, so isOk is never false here.
                    throw e;
                } finally {
                    db.endTransaction();
                }
            }
        }
        return isOk;
    }

    /**
     * Appends one row without clearing the table. Any exception is swallowed and reported as
     * false. Booleans are stored as 1/0 to match the ==1 reads in cursorToBean.
     */
    public boolean insert(DistrictBean bean) {
        boolean isOk = false;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db.isOpen()) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_VALUE, bean.value);
                values.put(COLUMN_LABEL, bean.label);
                values.put(COLUMN_PARENT_CODE, bean.parent_code);
                values.put(COLUMN_FIRST, bean.first);
                values.put(COLUMN_PINYIN, bean.pinyin);
                values.put(COLUMN_FULL_VALUE, bean.full_value);
                values.put(COLUMN_FULL_LABEL, bean.full_label);
                values.put(COLUMN_IS_HOT, bean.is_hot);
                values.put(COLUMN_IS_CHINA, bean.is_china);
                values.put(COLUMN_LEVEL, bean.level);
                values.put(COLUMN_PARENT_LABEL, bean.parent_label);
                values.put(COLUMN_IS_REPEAT, bean.is_repeat ? 1 : 0);
                values.put(COLUMN_IS_SPECIAL, bean.is_special ? 1 : 0);
                values.put(COLUMN_HIDDEN_PARENT, bean.hidden_parent ? 1 : 0);
                values.put(COLUMN_LAT, bean.lat);
                values.put(COLUMN_LNG, bean.lng);
                db.insert(TABLE_NAME, null, values);
                isOk = true;
            }
        } catch (Exception e) {
        }
        return isOk;
    }

    /**
     * Picks the row at the given level with the smallest sum of absolute latitude and longitude
     * differences, in degrees. Example: for (30, 120), a row at (31, 121.5) scores 2.5 and beats a
     * row at (30, 123), which scores 3. Any exception, and a level with no rows, both yield null.
     */
    private DistrictBean queryNearest(double lat, double lng, int level) {
        DistrictBean bean = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(
                    "SELECT *, (ABS(" + COLUMN_LAT + " - ?) + ABS(" + COLUMN_LNG + " - ?)) as distance FROM [" + TABLE_NAME + "] where " + COLUMN_LEVEL + "=? ORDER BY distance LIMIT 1",
                    new String[]{Double.toString(lat), Double.toString(lng), String.valueOf(level)});
            if (cursor.moveToFirst()) {
                bean = cursorToBean(cursor);
            }
            cursor.close();
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * If the marker reads "ok", the local table is queried at once on the caller's thread.
     * Otherwise getData refreshes the table first and the query runs in its success callback on
     * the main thread. Either way the callback can receive null when no row exists at that level.
     */
    public void getNearestCity(double lat, double lng, int level, GPCallbackData callback) {
        // TextUtils.equals treats an absent marker (null) as unequal to "ok", so the download path
        // is taken.
        if (TextUtils.equals(ACache.get(GlobalContext.getAppContext()).getAsString("cache_district"), "ok")) {
            callback.onSuccess(queryNearest(lat, lng, level));
        } else {
            getData(new GPCallback() {
                @Override
                public void onSuccess() {
                    DistrictBean bean = queryNearest(lat, lng, level);
                    callback.onSuccess(bean);
                }

                @Override
                public void onError(int errCode, String errMessage) {
                    callback.onError(errCode, errMessage);
                }
            });
        }
    }

    /**
     * Downloads the district tree on an io thread and handles the response on the main thread, so
     * the flattening and insertAll run there. The caller learns the outcome only through callback:
     * onError(0, "") for an unusable response, or onSuccess once the rows are stored and the
     * marker is written.
     */
    public void getData(GPCallback callback) {
        DictNetApi.Companion.reqDistrictList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Function<Throwable, Response<DistrictResponse>>() {
                    @Override
                    public Response<DistrictResponse> apply(Throwable throwable) throws Exception {
                        // Network failures become an error response and are reported below with code 0 and an empty message.
                        return RxJavaUtilsKt.eResponse(throwable);
                    }
                }).doOnNext(new Consumer<Response<DistrictResponse>>() {
            @Override
            public void accept(Response<DistrictResponse> response) throws Exception {
                // Any unusable response, including a network error that onErrorReturn turned into
                // a response, ends here without touching the table, so earlier rows remain.
                if (!response.isSuccessful() || response.body() == null || response.body().data == null) {
                    callback.onError(0, "");
                    return;
                }
                DistrictBean chinaBean = response.body().data.china;
                DistrictBean globalBean = response.body().data.global;
                List<DistrictBean> allHotList = response.body().data.hotList;
                // Only the values of the hot entries are kept. A China row gets is_hot=1 when its
                // own value appears in this list; global rows are always written with 0.
                List<String> hotList = new ArrayList<>();
                if (allHotList != null && allHotList.size() > 0) {
                    for (DistrictBean bean : allHotList) {
                        hotList.add(bean.value);
                    }
                }
                System.currentTimeMillis();
                // Rows are built depth-first, with each parent before its children. full_value
                // joins codes from the root down with dots, so root "R", province "P" and city "C"
                // give "R.P.C". The fourth constructor argument carries the parent's label, which
                // is empty for the two roots.
                List<DistrictBean> list = new ArrayList<>();
                // 中国
                list.add(new DistrictBean(chinaBean.value, "全国", chinaBean.parent_code, "", chinaBean.first, chinaBean.pinyin,
                        chinaBean.value, "全国", hotList.contains(chinaBean.value) ? 1 : 0, 1, 1, false, false, false, chinaBean.lat, chinaBean.lng));
                // China rows are written with is_china=1 and level 2, 3 or 4 according to their
                // depth below the root.
                if (chinaBean.children != null && chinaBean.children.size() > 0) {
                    for (DistrictBean b : chinaBean.children) {
                        String value = chinaBean.value + "." + b.value;
                        String full_label = b.label;
                        // 二级
                        list.add(new DistrictBean(b.value, b.label, b.parent_code, chinaBean.label, b.first, b.pinyin, value, full_label, hotList.contains(b.value) ? 1 : 0, 1, 2, b.is_repeat, b.is_special, false, b.lat, b.lng));
                        if (b.children != null && b.children.size() > 0) {
                            for (DistrictBean cb : b.children) {
                                String _value = chinaBean.value + "." + b.value + "." + cb.value;
                                // Under a special province the full label starts at the city, so
                                // "P / C" becomes just "C". The city's hidden_parent copies the
                                // province's is_special flag, which getList(int, int) and search
                                // use to list such cities in place of the province.
                                String _full_label = b.is_special ? cb.label : b.label + " / " + cb.label;
                                // 三级
                                list.add(new DistrictBean(cb.value, cb.label, cb.parent_code, b.label, cb.first, cb.pinyin, _value, _full_label, hotList.contains(cb.value) ? 1 : 0, 1, 3, cb.is_repeat, cb.is_special, b.is_special, cb.lat, cb.lng));
                                if (cb.children != null && cb.children.size() > 0) {
                                    for (DistrictBean tree : cb.children) {
                                        String _value_tree = chinaBean.value + "." + b.value + "." + cb.value + "." + tree.value;
                                        // The label rule still checks the province, so under a
                                        // special province a district reads "C / D" instead of "P
                                        // / C / D". hidden_parent instead copies the city's
                                        // is_special.
                                        String _full_label_tree = b.is_special ? cb.label + " / " + tree.label : b.label + " / " + cb.label + " / " + tree.label;
                                        // 四级
                                        list.add(new DistrictBean(tree.value, tree.label, tree.parent_code, cb.label, tree.first, tree.pinyin, _value_tree, _full_label_tree, hotList.contains(tree.value) ? 1 : 0, 1, 4, tree.is_repeat, tree.is_special, cb.is_special, tree.lat, tree.lng));
                                    }
                                }
                            }
                        }
                    }
                }
                // 全球
                list.add(new DistrictBean(globalBean.value, globalBean.label, globalBean.parent_code, "", globalBean.first, globalBean.pinyin,
                        globalBean.value, globalBean.label, 0, 0, 1, false, false, false, globalBean.lat, globalBean.lng));
                // Global rows use is_china=0 and stop at level 3. They keep only their own label
                // as full_label and always get hidden_parent=false.
                if (globalBean.children != null && globalBean.children.size() > 0) {
                    for (DistrictBean b : globalBean.children) {
                        String value = globalBean.value + "." + b.value;
                        String full_label = b.label;
                        // 二级
                        list.add(new DistrictBean(b.value, b.label, b.parent_code, globalBean.label, b.first, b.pinyin, value, full_label, 0, 0, 2, b.is_repeat, b.is_special, false, b.lat, b.lng));
                        if (b.children != null && b.children.size() > 0) {
                            for (DistrictBean cb : b.children) {
                                String _value = globalBean.value + "." + b.value + "." + cb.value;
                                String _full_label = cb.label;
                                // 三级
                                list.add(new DistrictBean(cb.value, cb.label, cb.parent_code, b.label, cb.first, cb.pinyin, _value, _full_label, 0, 0, 3, cb.is_repeat, cb.is_special, false, cb.lat, cb.lng));
                            }
                        }
                    }
                }
                // Goes through the shared instance, which replaces the whole table in one
                // transaction before the marker below is written.
                boolean isInsertOk = DistrictDao.getInstance().insertAll(list);
                if (isInsertOk) {
                    // getNearestCity checks this marker to skip the download. It is written only
                    // after insertAll returns true.
                    ACache.get(GlobalContext.getAppContext())
                            .put("cache_district", "ok", 10800);
                    callback.onSuccess();
                } else {
                    callback.onError(0, "");
                }
            }
        }).subscribe();
    }
}
