/*
 * Lists the videos of a member's albums by flattening the reply: itemsOf unpacks every album's
 * "albumList" into one array before OlderListFragment parses it with Gson. The member id and the
 * editing flag are plain fields set by the host. setMemberId must therefore be called before the
 * view is made, because the first load starts then. In edit mode a tap sends a delete request for
 * that video's album id, and success reloads from page 1.
 */
package com.norvozo.app.fragment;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.AlbumBean;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The videos in a member's album (AlbumActivity's first tab): the reply's albums, each with its
 * videos, are shown as one list. While editing, a tap deletes that video from the album.
 */
public class MemberVideoFragment extends OlderListFragment<AlbumBean.ImageAlbumBean> {

    private String memberId;
    private boolean editing;

    public MemberVideoFragment setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public void startEdit() {
        editing = true;
    }

    public void cancelEdit() {
        editing = false;
    }

    @Override
    protected String url() {
        return ApiUrls.VIDEO_ALBUM_LIST;
    }

    @Override
    protected Map<String, String> params(int page) {
        Map<String, String> params = pageParams(page);
        params.put("memberId", memberId);
        params.put("identity", "1");
        return params;
    }

    @Override
    protected JSONArray itemsOf(JSONObject reply) {
        // The parent reads "Data" or "data". Null is passed on when neither is an array, so the
        // load ends with no items and no more pages.
        JSONArray albums = super.itemsOf(reply);
        if (albums == null) {
            return null;
        }
        JSONArray videos = new JSONArray();
        for (int i = 0; i < albums.length(); i++) {
            JSONObject album = albums.optJSONObject(i);
            // Entries that are not objects, or that lack an "albumList" array, add nothing. For
            // example, albums holding 2 and 3 videos give one array of 5.
            JSONArray inAlbum = album == null ? null : album.optJSONArray("albumList");
            for (int j = 0; inAlbum != null && j < inAlbum.length(); j++) {
                videos.put(inAlbum.opt(j));
            }
        }
        return videos;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<AlbumBean.ImageAlbumBean>>() {
        }.getType();
    }

    @Override
    protected CharSequence rowText(AlbumBean.ImageAlbumBean item) {
        return item.Createtime;
    }

    @Override
    protected void onItemClick(AlbumBean.ImageAlbumBean item) {
        if (!editing || getContext() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getUserId());
        // The id is sent as the text of a JSON array holding this one id.
        params.put("AlbumId", new JSONArray().put(item.AlbumId).toString());
        HttpClient.getInstance(getContext()).request(ApiUrls.DELETE_ALBUM, params, new JsonCallback() {
            @Override
            public void success(JSONObject reply) {
                // Reloading from page 1 replaces the shown items, so the deleted video drops out
                // of the list.
                refresh();
            }

            @Override
            public void failed() {
            }
        });
    }
}
