/*
 * Fills a ConditionFilterData with DictModel choices made by dict and dicts, calls transform, and
 * checks each JobSearchParam field. It runs as plain JUnit since no Android classes are involved.
 * The two tests differ in whether the update time is numeric.
 */
package com.tool.common.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tool.common.dict.entity.DictModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The job filter's choices as they become the job search's parameters. */
public class ConditionFilterDataTest {

    @Test
    public void choicesBecomeSearchParameters() {
        ConditionFilterData data = new ConditionFilterData();
        data.setEdu(dicts("4", "5"));
        data.setExp(new ArrayList<>());
        data.setSalary(dict("10-15"));
        data.setHighEnd(dict(null));
        data.setUpdateTime(dict("7"));
        data.setFilter(dict("1"));
        JobSearchParam param = data.transform();
        // Several education picks carry over as a list of their values, in order.
        assertEquals(Arrays.asList("4", "5"), param.getEducation());
        // An empty experience list becomes null, not an empty list.
        assertNull(param.getExperience());
        // A high-end pick with a null value becomes a one-element list holding the empty string.
        assertEquals(Arrays.asList(""), param.getOm());
        assertEquals("10-15", param.getWage());
        // The text "7" is parsed to the number 7, and filter "1" turns into without_applied TRUE.
        assertEquals(Integer.valueOf(7), param.getUpdate_time_range());
        assertEquals(Boolean.TRUE, param.getWithout_applied());
        assertEquals(6, data.getConditionCount());
    }

    @Test
    public void aNonNumericUpdateTimeKeepsTheWageButDropsTheApplyFilter() {
        ConditionFilterData data = new ConditionFilterData();
        data.setSalary(dict("20-30"));
        data.setUpdateTime(dict("recent"));
        data.setFilter(dict("1"));
        JobSearchParam param = data.transform();
        assertEquals("20-30", param.getWage());
        // "recent" can't be read as a number, so the range is null, and without_applied is null as
        // well even though the filter is "1".
        assertNull(param.getUpdate_time_range());
        assertNull(param.getWithout_applied());
    }

    private static DictModel dict(String value) {
        DictModel model = new DictModel();
        model.setValue(value);
        return model;
    }

    private static List<DictModel> dicts(String... values) {
        List<DictModel> out = new ArrayList<>();
        for (String value : values) out.add(dict(value));
        return out;
    }
}
