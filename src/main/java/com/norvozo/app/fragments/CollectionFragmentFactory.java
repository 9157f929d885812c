package com.norvozo.app.fragments;

import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.CollectData;
import com.norvozo.app.fragment.OlderListFragment;
import com.norvozo.app.utils.ApiUrls;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * The user's collected items of one kind (CollectionListActivity): the kind is the list's
 * collect-type code ("3" dynamics, "6" articles, "7" events, ... as the screen titles them).
 */
public class CollectionFragmentFactory {

    public static Fragment create(String collectType, String title) {
        Collected fragment = new Collected();
        return withType(fragment, collectType);
    }

    public static <F extends Collected> F withType(F fragment, String collectType) {
        android.os.Bundle args = new android.os.Bundle();
        args.putString("collectType", collectType);
        fragment.setArguments(args);
        return fragment;
    }

    /** One page of collected items: title (or text), kind of place or time, and where it is. */
    public static class Collected extends OlderListFragment<CollectData> {

        /** The code of the kind listed. */
        protected String collectType() {
            return arg("collectType");
        }

        @Override
        protected String url() {
            return ApiUrls.COLLECT_LIST;
        }

        @Override
        protected Map<String, String> params(int page) {
            Map<String, String> params = pageParams(page);
            params.put("CollectType", collectType());
            return params;
        }

        @Override
        protected JSONArray itemsOf(JSONObject reply) {
            JSONObject data = reply.optJSONObject("data");
            return data == null ? super.itemsOf(reply) : data.optJSONArray("collectDataList");
        }

        @Override
        protected Type itemType() {
            return new TypeToken<List<CollectData>>() {
            }.getType();
        }

        @Override
        protected CharSequence rowText(CollectData item) {
            String text = item.getTitle() != null ? item.getTitle() : item.getContent();
            return item.getStartTime() == null ? text : text + "  " + item.getStartTime();
        }
    }
}
