/*
 * Shows the user's own skills, demands or classes, chosen by the type argument, and lets the user
 * change which of them are linked to a group. The set marked holds the ids the user flipped away
 * from the server's isRelation flag, and a row's shown mark combines the two. A tap flips an id in
 * that set and recolours the host's right view. submit sends one request per flipped item,
 * unlinking those that were linked and linking the rest, and finishes the activity once every
 * request has answered.
 */
package com.norvozo.app.fragment;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.beans.GroupLinkedBean;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The user's own skills (type "2"), demands ("3") or classes ("4") with a mark on those linked to
 * a group: a tap marks or unmarks one, and the right view turns blue once the marks differ from
 * the server's. submit (or the right view's onRightClick) links the newly marked ones to the group
 * and takes the unmarked ones off it, then closes the screen.
 */
public class GroupLinkedFragment extends OlderListFragment<GroupLinkedBean.GroupLinked> {

    /**
     * Ids the user toggled; a second tap on the same item removes its id again, so an empty set
     * means nothing differs from the server.
     */
    private final Set<String> marked = new HashSet<>();
    /**
     * The host's action view, recoloured on each tap; it may stay null.
     */
    private TextView rightView;

    public static GroupLinkedFragment newInstance(String type, String groupId) {
        return withArgs(new GroupLinkedFragment(), "type", type, "groupId", groupId);
    }

    public void setRightView(TextView rightView) {
        this.rightView = rightView;
    }

    @Override
    protected String url() {
        if ("2".equals(arg("type"))) {
            return ApiUrls.PERSONAL_SKILL_LIST;
        }
        // Any type other than "2" or "4" falls through to the demand list.
        return "4".equals(arg("type")) ? ApiUrls.PUBLISHED_CLASS_LIST : ApiUrls.DEMAND_LIST;
    }

    @Override
    protected Map<String, String> params(int page) {
        Map<String, String> params = pageParams(page);
        params.put("groupId", arg("groupId"));
        params.put("type", arg("type"));
        return params;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<GroupLinkedBean.GroupLinked>>() {
        }.getType();
    }

    /**
     * Picks the id field by the same type rule that url and submit use.
     */
    private String idOf(GroupLinkedBean.GroupLinked item) {
        if ("2".equals(arg("type"))) {
            return item.getSkillId();
        }
        return "4".equals(arg("type")) ? item.getClassId() : item.getTaskId();
    }

    private boolean isMarked(GroupLinkedBean.GroupLinked item) {
        // The server's state, flipped when toggled: a linked, untouched item shows checked; a
        // linked, toggled item shows unchecked; an unlinked, toggled item shows checked.
        return marked.contains(idOf(item)) != item.isRelation();
    }

    @Override
    protected CharSequence rowText(GroupLinkedBean.GroupLinked item) {
        return (isMarked(item) ? "\u2713 " : "\u25A1 ") + item.getTitle()
                + (item.getPrice() == null ? "" : "  " + item.getPrice() + (item.getUnit() == null ? "" : item.getUnit()));
    }

    /** Flips the item's mark; marked holds the items whose mark differs from the server's. */
    @Override
    protected void onItemClick(GroupLinkedBean.GroupLinked item) {
        String id = idOf(item);
        // remove returns false when the id was absent, and the id is then added; a second tap on
        // the same item removes it.
        if (!marked.remove(id)) {
            marked.add(id);
        }
        // The whole list is redrawn so the row's mark prefix changes.
        list.getAdapter().notifyDataSetChanged();
        if (rightView != null && getContext() != null) {
            // The view turns gray when no item differs from the server's state, and blue
            // otherwise.
            rightView.setTextColor(ContextCompat.getColor(getContext(),
                    marked.isEmpty() ? R.color.gray_line : R.color.app_theme_blue));
        }
    }

    public void onRightClick() {
        submit();
    }

    public void submit() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Nothing changed, so the screen closes without sending any request.
        if (marked.isEmpty()) {
            activity.finish();
            return;
        }
        String type = arg("type");
        String submitUrl = "2".equals(type) ? ApiUrls.SKILL_RELATION_SUBMIT
                : "4".equals(type) ? ApiUrls.CLASS_RELATION_SUBMIT : ApiUrls.TASK_RELATION_SUBMIT;
        // The parameter name for the id when linking, matching the submit url chosen above.
        String idKey = "2".equals(type) ? "skillId" : "4".equals(type) ? "classId" : "taskId";
        // A one-element array lets the anonymous callbacks decrement a count held in a final
        // variable. Every toggled item is counted before any request goes out, so the count
        // reaches zero only with the last reply.
        final int[] left = {0};
        for (GroupLinkedBean.GroupLinked item : items) {
            if (marked.contains(idOf(item))) {
                left[0]++;
            }
        }
        for (GroupLinkedBean.GroupLinked item : items) {
            if (!marked.contains(idOf(item))) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            params.put("token", AppUtils.getToken());
            String url;
            // An item that was linked and is now toggled is taken off this group alone (IsAll
            // "0"). An item that was not linked is linked through the type's submit url.
            if (item.isRelation()) {
                url = ApiUrls.CANCEL_GROUP_LINKS;
                params.put("Type", type);
                params.put("IsAll", "0");
                params.put("GroupId", arg("groupId"));
                params.put("Id", idOf(item));
            } else {
                url = submitUrl;
                params.put(idKey, idOf(item));
                // groupIds is a JSON array holding the one group id as a string, e.g. ["12"].
                params.put("groupIds", "[\"" + arg("groupId") + "\"]");
            }
            HttpClient.getInstance(activity).post(url, params, new JsonCallback() {
                @Override
                public void success(JSONObject json) {
                    done();
                }

                @Override
                public void failed() {
                    // A failed request still counts down, so the screen closes even when some
                    // links were not changed.
                    done();
                }

                private void done() {
                    // With three toggled items, left starts at 3, and the third reply, in whatever
                    // order the replies arrive, brings it to 0 and finishes the activity.
                    if (--left[0] == 0) {
                        activity.finish();
                    }
                }
            });
        }
    }
}
