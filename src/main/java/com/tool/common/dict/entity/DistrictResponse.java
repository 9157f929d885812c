/*
 * Response model whose nested Data carries a global root district, a China root district and a
 * list of hot districts.
 */
package com.tool.common.dict.entity;

import com.tool.common.entity.BaseModel;
import com.tool.common.entity.ProguardKeep;

import java.io.Serializable;
import java.util.List;

public class DistrictResponse extends BaseModel implements Serializable {
    public Data data;

    /**
     * Data is an inner, non-static class, so each instance is bound to an enclosing
     * DistrictResponse.
     */
    public class Data implements ProguardKeep {
        //全球|国内主页数据
        public DistrictBean global;
        public DistrictBean china;

        public List<DistrictBean> hotList;
    }
}
