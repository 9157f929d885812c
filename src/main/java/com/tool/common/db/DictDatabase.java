package com.tool.common.db;

import androidx.annotation.Nullable;

import com.tool.common.dict.entity.DistrictBean;
import com.tool.common.dict.entity.DistrictDictModel;
import com.tool.common.entity.interfaces.GPCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The district dictionary as the district pickers read it: each query is DistrictDao's, with the
 * districts handed on as DistrictDictModel. Queries give null when the table holds nothing that
 * matches (before loadAsync has filled it, for example).
 */
public final class DictDatabase {

    private static final DictDatabase INSTANCE = new DictDatabase();

    private DictDatabase() {
    }

    public static DictDatabase getInstance() {
        return INSTANCE;
    }

    private static DistrictDao dao() {
        return DistrictDao.getInstance();
    }

    /** Fetches the dictionary from the server into the table; callback hears onSuccess or onError. */
    public void loadAsync(GPCallback callback) {
        dao().getData(callback);
    }

    /** The districts of a level, in China (isChina 1) or abroad (0). */
    @Nullable
    public List<DistrictDictModel> queryDistricts(int isChina, int level) {
        return toModels(dao().getList(isChina, level));
    }

    /** The same as queryDistricts: the districts of a level, in China (1) or abroad (0). */
    @Nullable
    public List<DistrictDictModel> queryByLevel(int isChina, int level) {
        return queryDistricts(isChina, level);
    }

    /** The hot (isHot 1) districts of a level, in China (1) or abroad (0). */
    @Nullable
    public List<DistrictDictModel> queryHotDistricts(int isChina, int level, int isHot) {
        return toModels(dao().getList(isChina, level, isHot));
    }

    /** The provinces (the left column of the picker at city level). */
    @Nullable
    public List<DistrictDictModel> queryCities() {
        return toModels(dao().getProvinceList());
    }

    /** The districts under parentCode, of the given level. */
    @Nullable
    public List<DistrictDictModel> querySubDistricts(String parentCode, int level) {
        return toModels(dao().getSubList(parentCode, level));
    }

    /** The children of parentCode, of the given level. */
    @Nullable
    public List<DistrictDictModel> queryChildren(String parentCode, int level) {
        return toModels(dao().getList(parentCode, level));
    }

    /** The district with this code. */
    @Nullable
    public DistrictDictModel queryByCode(String value) {
        return toModel(dao().getInfo(value));
    }

    /** China itself. */
    @Nullable
    public DistrictDictModel queryCountry() {
        return toModel(dao().getChinaInfo());
    }

    /** The districts with these codes. */
    @Nullable
    public List<DistrictDictModel> querySelected(List<String> values) {
        return toModels(dao().getList(values));
    }

    /**
     * The districts whose name holds keyword (at most size of them); hasChildren keeps districts
     * that have children, searchType is "china" or "global" as the picker's tab.
     */
    @Nullable
    public List<DistrictDictModel> searchDistricts(String keyword, boolean hasChildren, int level, String searchType, int size) {
        return toModels(dao().search(keyword, hasChildren, level, searchType == null ? "" : searchType, size));
    }

    @Nullable
    private static List<DistrictDictModel> toModels(@Nullable List<DistrictBean> beans) {
        if (beans == null) return null;
        List<DistrictDictModel> models = new ArrayList<>(beans.size());
        for (DistrictBean bean : beans) {
            models.add(toModel(bean));
        }
        return models;
    }

    @Nullable
    private static DistrictDictModel toModel(@Nullable DistrictBean bean) {
        if (bean == null) return null;
        if (bean instanceof DistrictDictModel) return (DistrictDictModel) bean;
        DistrictDictModel model = new DistrictDictModel();
        model.value = bean.value;
        model.label = bean.label;
        model.alias_label = bean.alias_label;
        model.parent_code = bean.parent_code;
        model.parent_label = bean.parent_label;
        model.first = bean.first;
        model.pinyin = bean.pinyin;
        model.full_value = bean.full_value;
        model.full_label = bean.full_label;
        model.is_hot = bean.is_hot;
        model.is_china = bean.is_china;
        model.level = bean.level;
        model.is_repeat = bean.is_repeat;
        model.is_special = bean.is_special;
        model.hidden_parent = bean.hidden_parent;
        model.lat = bean.lat;
        model.lng = bean.lng;
        model.children = bean.children;
        return model;
    }
}
