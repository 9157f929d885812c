package com.tool.common.dict.entity;

/**
 * A district of the district dictionary, as the district pickers hand it on: the same as
 * {@link DistrictBean}.
 */
public class DistrictDictModel extends DistrictBean {

    public DistrictDictModel() {
    }
}
