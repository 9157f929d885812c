/*
 * Performs the action for a row picked from a bottom list popup, and runs after
 * BottomListClickHandler has dismissed that popup. It reads the row's item type from the handler's
 * list and the target item from the handler's bean. It then calls a DialogUtils or
 * ArticlePublisher operation, opens a screen, shows a confirm dialog or shows a toast. Several
 * actions first require a login, tested as a non-empty AppUtils.getUserId(), and refuse to act on
 * the user's own item. Where the handler's DianDianActionListener is passed on, results go back
 * through it.
 */
package com.norvozo.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.norvozo.app.R;
import com.norvozo.app.activitys.NewSkillListActivity;
import com.norvozo.app.beans.BottomListBean;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.timeselector.StringUtils;
import com.tool.common.util.AppContext;

/**
 * Keeps no state of its own: every value comes through the shared handler, and the nested
 * listeners are given this instance.
 */
class BottomListItemAction implements Runnable {
    final BottomListClickHandler handler;
    /**
     * Index of the clicked row in handler.list.
     */
    final int position;

    BottomListItemAction(BottomListClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    /**
     * Runs the action of the chosen bottom list item, picked by its item type.
     */
    @Override
    public void run() {
        // The raw list is cast per element, so the entry at position must be a BottomListBean and
        // position must be inside the list. Item types are matched as strings, and a type with no
        // case, such as "4", does nothing.
        switch (((BottomListBean) this.handler.list.get(this.position)).getItemType()) {
            // Item types "1" to "3" call the same post operation with codes "0" to "2", so type
            // "2" sends "1".
            case "1":
                DialogUtils.submitPostOperation(this.handler.activity, this.handler.bean.getId(), "0", this.handler.bean.getPartType(), this.handler.listener);
                return;
            case "2":
                DialogUtils.submitPostOperation(this.handler.activity, this.handler.bean.getId(), "1", this.handler.bean.getPartType(), this.handler.listener);
                return;
            case "3":
                DialogUtils.submitPostOperation(this.handler.activity, this.handler.bean.getId(), "2", this.handler.bean.getPartType(), this.handler.listener);
                return;
            case "6":
                // Deleting asks first: a message with No and Yes buttons, and both button
                // listeners receive this action object.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.handler.activity);
                builder.setMessage(R.string.isdelete);
                builder.setNegativeButton(R.string.str_no, new DismissClickListener(this));
                builder.setPositiveButton(R.string.str_yes, new ConfirmClickListener(this));
                builder.show();
                return;
            case "12":
                // The private-state rule is reversed by part type. For part type "1", a private
                // state of "0" blocks sharing with a toast; for any other part type, "1" blocks
                // it. An empty private state lets sharing go ahead, but only when a listener is
                // set. Part type must be non-null here.
                if (this.handler.bean.getPartType().equals("1")) {
                    if (!TextUtils.isEmpty(this.handler.bean.getPrivateState()) && this.handler.bean.getPrivateState().equals("0")) {
                        Activity activity = this.handler.activity;
                        ToastUtils.show(activity, activity.getString(R.string.private_content_msg));
                        return;
                    } else if (this.handler.listener != null) {
                        this.handler.listener.onShare();
                        return;
                    } else {
                        return;
                    }
                } else if (!TextUtils.isEmpty(this.handler.bean.getPrivateState()) && this.handler.bean.getPrivateState().equals("1")) {
                    Activity activity2 = this.handler.activity;
                    ToastUtils.show(activity2, activity2.getString(R.string.private_content_msg));
                    return;
                } else if (this.handler.listener != null) {
                    this.handler.listener.onShare();
                    return;
                } else {
                    return;
                }
            case "13":
                // An empty user id means no login, so the login screen opens instead of
                // collecting.
                if (AppUtils.getUserId().equals("")) {
                    this.handler.activity.startActivity(new Intent(this.handler.activity, LoginActivity.class));
                    return;
                }
                // The new collect state is the inverse of the current one: "1" becomes "0", and
                // any other value, including "0", becomes "1".
                String isState = "1";
                if (this.handler.bean.getIsCollect().equals("1")) {
                    isState = "0";
                }
                // The request's reply goes to CollectRequestCallback, which receives this action.
                ArticlePublisher.getInstance(this.handler.activity).collect(this.handler.bean.getCollectType(), this.handler.bean.getId(), isState, new CollectRequestCallback(this));
                return;
            case "14":
                if (AppUtils.getUserId().equals("")) {
                    this.handler.activity.startActivity(new Intent(this.handler.activity, LoginActivity.class));
                    return;
                } else if (!StringUtils.isEmpty(this.handler.bean.getIsFollow())) {
                    // Following is refused when the item's member id equals the logged-in user id.
                    if (AppUtils.getUserId().equals(this.handler.bean.getMemberId())) {
                        Toast.makeText(this.handler.activity, R.string.focus_on_yourself, Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        DialogUtils.toggleFollow(this.handler.activity, this.handler.bean, this.handler.listener);
                        return;
                    }
                } else {
                    return;
                }
            case "15":
                DialogUtils.submitContentAction(this.handler.activity, this.handler.bean, this.handler.listener);
                return;
            case "16":
                if (AppUtils.getUserId().equals("")) {
                    this.handler.activity.startActivity(new Intent(this.handler.activity, LoginActivity.class));
                    return;
                } else if (AppUtils.getMemberId(this.handler.activity).equals(this.handler.bean.getMemberId())) {
                    Toast.makeText(this.handler.activity, R.string.shield_yourself, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    DialogUtils instance = DialogUtils.getInstance();
                    Activity activity3 = this.handler.activity;
                    instance.showDoubleButtonDialog(activity3, activity3.getString(R.string.str_pingbi), this.handler.activity.getString(R.string.str_pingbi_msg), this.handler.activity.getString(R.string.confirm), this.handler.activity.getString(R.string.cancel), true, new ConfirmActionListener(this));
                    return;
                }
            case "17":
                if (AppUtils.getUserId().equals("")) {
                    // Without a login, reporting shows a Yes/No prompt rather than opening the
                    // login screen directly.
                    AlertDialog.Builder reportBuilder = new AlertDialog.Builder(this.handler.activity);
                    reportBuilder.setMessage(R.string.isreport);
                    reportBuilder.setNegativeButton(R.string.str_no, new CancelClickListener(this));
                    reportBuilder.setPositiveButton(R.string.str_yes, new LoginRedirectClickListener(this));
                    reportBuilder.show();
                    return;
                } else if (AppUtils.getMemberId(this.handler.activity).equals(this.handler.bean.getMemberId())) {
                    Toast.makeText(this.handler.activity, R.string.report_yourself, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The report dialog gets the item id and its report type.
                    DialogUtils.getInstance().showReportDialog(this.handler.activity, this.handler.bean.getId(), this.handler.bean.getReportType());
                    return;
                }
            case "18":
                // 65535 marks no match. The hashCode switch picks part types "1" to "7", since a
                // one-character string's hash code is its character code, 49 to 55, and equals
                // rules out other strings with the same hash. So "4" hashes to 52 and sets c to 3.
                // Any other part type leaves 65535, and the second switch does nothing.
                char c = 65535;
                switch (this.handler.bean.getPartType().hashCode()) {
                    case 49:
                        if (this.handler.bean.getPartType().equals("1")) {
                            c = 0;
                            break;
                        }
                        break;
                    case 50:
                        if (this.handler.bean.getPartType().equals("2")) {
                            c = 1;
                            break;
                        }
                        break;
                    case 51:
                        if (this.handler.bean.getPartType().equals("3")) {
                            c = 2;
                            break;
                        }
                        break;
                    case 52:
                        if (this.handler.bean.getPartType().equals("4")) {
                            c = 3;
                            break;
                        }
                        break;
                    case 53:
                        if (this.handler.bean.getPartType().equals("5")) {
                            c = 4;
                            break;
                        }
                        break;
                    case 54:
                        if (this.handler.bean.getPartType().equals("6")) {
                            c = 5;
                            break;
                        }
                        break;
                    case 55:
                        if (this.handler.bean.getPartType().equals("7")) {
                            c = 6;
                            break;
                        }
                        break;
                }
                // Part types "1", "6" and "7" each use their own DialogUtils cancel call. Part
                // types "2" to "5" call removeFromGroups with group codes "3", "4", "1" and "2",
                // in that order. Every call here passes "0".
                switch (c) {
                    case 0:
                        DialogUtils.cancelChatRoomApply(this.handler.activity, this.handler.bean, "0", this.handler.listener);
                        return;
                    case 1:
                        DialogUtils.removeFromGroups(this.handler.activity, "3", "0", this.handler.bean.getGroupId(), this.handler.bean.getId(), this.handler.listener);
                        return;
                    case 2:
                        DialogUtils.removeFromGroups(this.handler.activity, "4", "0", this.handler.bean.getGroupId(), this.handler.bean.getId(), this.handler.listener);
                        return;
                    case 3:
                        DialogUtils.removeFromGroups(this.handler.activity, "1", "0", this.handler.bean.getGroupId(), this.handler.bean.getId(), this.handler.listener);
                        return;
                    case 4:
                        DialogUtils.removeFromGroups(this.handler.activity, "2", "0", this.handler.bean.getGroupId(), this.handler.bean.getId(), this.handler.listener);
                        return;
                    case 5:
                        DialogUtils.cancelDynamicApply(this.handler.activity, this.handler.bean, "0", this.handler.listener);
                        return;
                    case 6:
                        DialogUtils.cancelActivityApply(this.handler.activity, this.handler.bean, "0", this.handler.listener);
                        return;
                    default:
                        return;
                }
            case "19":
                // Same mapping as item type "18", except that every call passes "1" instead of
                // "0". For example, part type "2" calls removeFromGroups with "3" and "1".
                char c2 = 65535;
                switch (this.handler.bean.getPartType().hashCode()) {
                    case 49:
                        if (this.handler.bean.getPartType().equals("1")) {
                            c2 = 0;
                            break;
                        }
                        break;
                    case 50:
                        if (this.handler.bean.getPartType().equals("2")) {
                            c2 = 1;
                            break;
                        }
                        break;
                    case 51:
                        if (this.handler.bean.getPartType().equals("3")) {
                            c2 = 2;
                            break;
                        }
                        break;
                    case 52:
                        if (this.handler.bean.getPartType().equals("4")) {
                            c2 = 3;
                            break;
                        }
                        break;
                    case 53:
                        if (this.handler.bean.getPartType().equals("5")) {
                            c2 = 4;
                            break;
                        }
                        break;
                    case 54:
                        if (this.handler.bean.getPartType().equals("6")) {
                            c2 = 5;
                            break;
                        }
                        break;
                    case 55:
                        if (this.handler.bean.getPartType().equals("7")) {
                            c2 = 6;
                            break;
                        }
                        break;
                }
                switch (c2) {
                    case 0:
                        DialogUtils.cancelChatRoomApply(this.handler.activity, this.handler.bean, "1", this.handler.listener);
                        return;
                    case 1:
                        DialogUtils.removeFromGroups(this.handler.activity, "3", "1", this.handler.bean.getGroupId(), this.handler.bean.getId(), this.handler.listener);
                        return;
                    case 2:
                        DialogUtils.removeFromGroups(this.handler.activity, "4", "1", this.handler.bean.getGroupId(), this.handler.bean.getId(), this.handler.listener);
                        return;
                    case 3:
                        DialogUtils.removeFromGroups(this.handler.activity, "1", "1", this.handler.bean.getGroupId(), this.handler.bean.getId(), this.handler.listener);
                        return;
                    case 4:
                        DialogUtils.removeFromGroups(this.handler.activity, "2", "1", this.handler.bean.getGroupId(), this.handler.bean.getId(), this.handler.listener);
                        return;
                    case 5:
                        DialogUtils.cancelDynamicApply(this.handler.activity, this.handler.bean, "1", this.handler.listener);
                        return;
                    case 6:
                        DialogUtils.cancelActivityApply(this.handler.activity, this.handler.bean, "1", this.handler.listener);
                        return;
                    default:
                        return;
                }
            case "23":
                // An empty type id skips opening the list screen.
                if (!StringUtils.isEmpty(this.handler.bean.getTypeId())) {
                    Intent intent = new Intent(this.handler.activity, NewSkillListActivity.class);
                    intent.putExtra("id", this.handler.bean.getTypeId());
                    intent.putExtra("keyword", this.handler.bean.getTypename());
                    // Service type "0" picks the title_do title, and any other value picks
                    // skill_get; service type must be non-null.
                    if (this.handler.bean.getServicetype().equals("0")) {
                        intent.putExtra("title", AppContext.getString(R.string.title_do));
                    } else {
                        intent.putExtra("title", AppContext.getString(R.string.skill_get));
                    }
                    this.handler.activity.startActivity(intent);
                    return;
                }
                return;
            case "28":
                // Same flow as item type "14": a login check, an empty follow state, a self-follow
                // check, then the toggle.
                if (AppUtils.getUserId().equals("")) {
                    this.handler.activity.startActivity(new Intent(this.handler.activity, LoginActivity.class));
                    return;
                } else if (!StringUtils.isEmpty(this.handler.bean.getIsFollow())) {
                    if (AppUtils.getUserId().equals(this.handler.bean.getMemberId())) {
                        Toast.makeText(this.handler.activity, R.string.focus_on_yourself, Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        DialogUtils.toggleFollow(this.handler.activity, this.handler.bean, this.handler.listener);
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
