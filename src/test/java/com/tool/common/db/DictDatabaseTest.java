/*
 * Runs DictDatabase's asynchronous load against ServerStandIn, then queries the stored districts
 * after the server is closed, so every answer comes from the local table. TREE is a small tree
 * with two roots, china and global, with 北京 marked special and one hot entry. values turns a
 * result into its list of codes for compact asserts. A second test gets the error callback when no
 * reply is set, and a third checks that EduBaseDao keeps stored majors when a later insert fails
 * partway.
 */
package com.tool.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.norvozo.app.ServerStandIn;
import com.tool.common.dict.entity.DistrictDictModel;
import com.tool.common.dict.entity.MajorModel;
import com.tool.common.entity.interfaces.GPCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The district dictionary of the pickers: fetched from the server (action 8102), flattened into
 * the table, and queried.
 */
@RunWith(RobolectricTestRunner.class)
public class DictDatabaseTest {

    /**
     * 中国 (100000) holds 北京 (110000, special), with 北京市 and 东城区 under it, and 江苏 (320000), with 南京
     * under it. 全球 (200000) holds 美国 (840000), with 纽约 under it.
     */
    private static final String TREE = "{\"code\":200,\"msg\":\"ok\",\"data\":{"
            + "\"china\":{\"value\":\"100000\",\"label\":\"中国\",\"children\":["
            + "{\"value\":\"110000\",\"label\":\"北京\",\"parent_code\":\"100000\",\"is_special\":true,\"children\":["
            + "{\"value\":\"110100\",\"label\":\"北京市\",\"parent_code\":\"110000\",\"children\":["
            + "{\"value\":\"110101\",\"label\":\"东城区\",\"parent_code\":\"110100\"}]}]},"
            + "{\"value\":\"320000\",\"label\":\"江苏\",\"parent_code\":\"100000\",\"children\":["
            + "{\"value\":\"320100\",\"label\":\"南京\",\"parent_code\":\"320000\"}]}]},"
            + "\"global\":{\"value\":\"200000\",\"label\":\"全球\",\"children\":["
            + "{\"value\":\"840000\",\"label\":\"美国\",\"parent_code\":\"200000\",\"children\":["
            + "{\"value\":\"840100\",\"label\":\"纽约\",\"parent_code\":\"840000\"}]}]},"
            + "\"hotList\":[{\"value\":\"320100\"}]}}";

    @Test
    public void districtsAreFetchedStoredAndQueried() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(8102, TREE);
            DictDatabase.getInstance().loadAsync(new GPCallback() {
                @Override
                public void onSuccess() {
                    result.set("ok");
                }

                @Override
                public void onError(int errCode, String errMessage) {
                    result.set("error " + errCode);
                }
            });
            // Either callback fills result, so the wait ends on success or failure and the assert
            // below tells which.
            ServerStandIn.await(() -> result.get() != null);
        }
        assertEquals("ok", result.get());
        DictDatabase db = DictDatabase.getInstance();
        assertEquals("全国", db.queryCountry().label);
        // The two provinces directly under the china root come back in the tree's order.
        assertEquals("[110000, 320000]", values(db.queryCities()));
        // 320100 is the only code in hotList.
        assertEquals("[320100]", values(db.queryHotDistricts(1, 3, 1)));
        assertEquals("[840000]", values(db.queryByLevel(0, 2)));
        // full_value joins the codes from the root down with dots: 100000, then 320000, then
        // 320100.
        assertEquals("100000.320000.320100", db.queryByCode("320100").full_value);
        // Under a special province (北京) its name is left out of the full labels below it.
        assertEquals("北京市 / 东城区", db.searchDistricts("东城", false, 4, "global", 10).get(0).full_label);
        // 江苏 is not special, so its name stays in 南京's full label.
        assertEquals("江苏 / 南京", db.searchDistricts("南京", false, 3, "global", 10).get(0).full_label);
        // With "china" passed instead of "global", the search still finds 纽约 under the global
        // root.
        assertEquals("[840100]", values(db.searchDistricts("纽约", false, 3, "china", 10)));
        // A search text holding single quotes returns null rather than rows.
        assertNull(db.searchDistricts("京' or '1'='1", false, 3, "global", 10));
    }

    @Test
    public void aFailedDownloadIsReported() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // No reply for 8102: the server answers its error form, with no data.
            DictDatabase.getInstance().loadAsync(new GPCallback() {
                @Override
                public void onSuccess() {
                    result.set("ok");
                }

                @Override
                public void onError(int errCode, String errMessage) {
                    result.set("error " + errCode);
                }
            });
            ServerStandIn.await(() -> result.get() != null);
        }
        // The error form carries no data, and the callback reports code 0 for it.
        assertEquals("error 0", result.get());
    }

    @Test
    public void aFailedReplaceKeepsTheMajors() {
        MajorModel kept = new MajorModel();
        kept.setId(11);
        kept.setLabel("数学");
        // The first insert stores one major that the failing call must leave in place.
        EduBaseDao.getInstance().insertAll(Arrays.asList(kept));
        // A list whose second entry is null fails in the insert loop.
        assertThrows(NullPointerException.class, () -> EduBaseDao.getInstance().insertAll(Arrays.asList(new MajorModel(), null)));
        // After the thrown exception, the earlier major is still found by id 11 with its label.
        assertEquals("数学", EduBaseDao.getInstance().getInfo(11).getLabel());
    }

    /**
     * For 北京 and 江苏 this gives "[110000, 320000]", the form the asserts compare.
     */
    private static String values(List<DistrictDictModel> models) {
        List<String> out = new ArrayList<>();
        for (DistrictDictModel model : models) out.add(model.value);
        return out.toString();
    }
}
