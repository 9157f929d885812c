/*
 * Shows the server's system notices as a paged list with pull-to-refresh and load-more, both
 * sharing pageIndex. onCreate builds the views, loads page 1 and asks the server to mark all
 * notices read. A refresh resets pageIndex to 1 and replaces the adapter contents. Load-more
 * advances pageIndex, appends the new rows, and steps the page back if the request fails. A delete
 * removes one row by position; position -1 clears every row, which the event handler requests on
 * message 219. The toolbar buttons go back, open a support chat or open the notice settings
 * screen.
 */
package com.norvozo.app.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.NoticeAdapter;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.SystemNoticeListBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * <pre>
 * 系统消息提醒页面
 * </pre>
 */
public class SystemNoticeActivity extends BaseActivity implements View.OnClickListener {

  private LinearLayout     emptyView;
  private XRecyclerView    noticeRecyclerView;
  private NoticeAdapter    noticeAdapter;
  /**
   * Page number sent with each list request, starting at 1; it always names the page currently
   * being fetched.
   */
  private int              pageIndex = 1;
  private ProgressBar      loadingBar;        // 加载框

  /** 获取系统消息列表时加载的下一页 */
  private void loadNextPage() {
    // Incremented before the request so that loadNotices sends the new page number.
    pageIndex += 1;
    loadNotices(true);
  }

  /**
   * 刷新时进行对应的处理
   */
  private void finishLoading(boolean pulltoUp) {
    // Reached on failure, on an empty or missing list, or on a parse error; it hides the
    // first-load spinner and ends the gesture that started the load so the list can be pulled
    // again.
    loadingBar.setVisibility(View.GONE);

    if (pulltoUp) {
      // 上拉加载更多
      noticeRecyclerView.loadMoreComplete();
    } else {
      // 下拉刷新
      noticeRecyclerView.refreshComplete();
    }
    // The empty view depends on what the adapter holds, so an empty extra page after earlier rows
    // keeps the list visible.
    if (noticeAdapter.getData().size() == 0) {
      // 无数据
      emptyView.setVisibility(View.VISIBLE);
      noticeRecyclerView.setVisibility(View.GONE);
    }
  }

  /**
   * 初始化消息提醒控件属性
   */
  private void initView() {
    hideTitle();
    findViewById(R.id.img_left_top).setOnClickListener(this);
    findViewById(R.id.img_communicate_top).setOnClickListener(this);
    findViewById(R.id.img_setting_top).setOnClickListener(this);

    emptyView = (LinearLayout) findViewById(R.id.ll_empty_search_result_notice);
    loadingBar = (ProgressBar) findViewById(R.id.loading_pb);
    loadingBar.setVisibility(View.VISIBLE);

    noticeRecyclerView = (XRecyclerView) findViewById(R.id.rv_notice_setting);
    noticeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    noticeAdapter = new NoticeAdapter(getActivity(), "0");
    noticeRecyclerView.setAdapter(noticeAdapter);

    noticeRecyclerView.setPullRefreshEnabled(true);
    noticeRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

      /** 下拉刷新 */
      @Override
      public void onRefresh() {
        refreshNotices();
      }

      /** 上拉加载更多 */
      @Override
      public void onLoadMore() {
        // With no network, no request is sent and the footer closes at once, leaving pageIndex
        // unchanged.
        if (AppUtils.isNetworkAvailable(getActivity())) {
          loadNextPage();
        } else {
          noticeRecyclerView.loadMoreComplete();
        }
      }
    });

    noticeAdapter.setOnItemClickListener(new NoticeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, final int position) {

        DialogUtils.getInstance().showDeletePopup(getActivity(), view, new DialogUtils.CancelListener() {
          @Override
          public void onCancel() {
            // The position is captured when the item is clicked; the confirmed delete sends that
            // row's id and later removes the same adapter index.
            deleteNotice(noticeAdapter.getData().get(position).getId(), position);
          }
        });
      }
    });

  }

  /**
   * 删除通知消息
   * <p>
   * position == -1时清空所有通知
   */
  public void deleteNotice(String id, final int position) {
    // Only token and noticeId are sent; a failure just toasts the server message and leaves the
    // list untouched.
    HashMap<String, String> params = new HashMap<>();
    params.put("token", AppUtils.getToken());
    params.put("noticeId", id);
    HttpClient.getInstance(getActivity()).postBean(ApiUrls.DELETE_NOTICE, params, new ParentBean(), new ResponseCallback() {

      @Override
      public void failed(String code, String msg, Object object) {
        Toast.makeText(SystemNoticeActivity.this, msg, Toast.LENGTH_SHORT).show();
      }

      @Override
      public void success(Object object) {
        ParentBean mBean = (ParentBean) object;
        Toast.makeText(SystemNoticeActivity.this, R.string.delete_successful, Toast.LENGTH_SHORT).show();
        // Any index of 0 or more removes that single row; -1 takes the clear-all path and shows
        // the empty view.
        if (position > -1) {
          noticeAdapter.remove(position);
        } else {
          noticeAdapter.clear();
          emptyView.setVisibility(View.VISIBLE);
        }
        noticeAdapter.notifyDataSetChanged();
      }
    });
  }

  public void requestReadStatus() {
    HashMap<String, String> params = new HashMap<>();
    params.put("token", AppUtils.getToken());
    // Sent once when the screen opens; neither callback changes the UI.
    HttpClient.getInstance(getActivity()).postJson(ApiUrls.READ_ALL_NOTICES, params, new JsonCallback() {

      @Override
      public void failed() {

      }

      @Override
      public void success(JSONObject responseInfo) {
        try {
          responseInfo.getString("code").equals("1");
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

    });
  }

  /**
   * 加载系统通知消息
   *
   * @param pullToAdd 是否上拉加载更多
   */
  public void loadNotices(final boolean pullToAdd) {
    HashMap<String, String> params = new HashMap<>();
    params.put("token", AppUtils.getToken());
    // Page size 10 here matches the 10 used below to detect the last page.
    params.put("Page", AppUtils.buildPageParam(pageIndex, 10));

    HttpClient.getInstance(getActivity()).postJson(ApiUrls.NOTICE_LIST, params, new JsonCallback() {
      @Override
      public void failed() {
        if (pullToAdd) {
          // Undoes the increment from loadNextPage so the next load-more asks for the same page
          // again.
          pageIndex -= 1;
        }
        finishLoading(pullToAdd);
      }

      @Override
      public void success(JSONObject responseInfo) {
        try {
          loadingBar.setVisibility(View.GONE);
          noticeRecyclerView.refreshComplete();

          JSONObject object = responseInfo.getJSONObject("data");
          List<SystemNoticeListBean> noticeList = JsonUtils.fromJson(object.getJSONArray("noticeList").toString(),
                  new TypeToken<List<SystemNoticeListBean>>() {
                  }.getType());

          if (noticeList != null) {
            if (noticeList.size() > 0) {
              emptyView.setVisibility(View.GONE);
              noticeRecyclerView.setVisibility(View.VISIBLE);

              // A refresh replaces the rows and load-more appends them; for example, pages 1 and 2
              // of 10 rows each give 20 rows, and a later refresh leaves 10.
              if (!pullToAdd) {
                noticeAdapter.clear();
              }
              noticeAdapter.addAll(noticeList);
              noticeAdapter.notifyDataSetChanged();
              // A page shorter than the size of 10 (for example, 7 rows) ends the load-more state
              // here.
              if (noticeList.size() < 10) {
                noticeRecyclerView.loadMoreComplete();
              }
            } else {
              finishLoading(pullToAdd);
            }
          } else {
            finishLoading(pullToAdd);
          }
        } catch (Exception e) {
          e.printStackTrace();
          // A missing data object or noticeList lands here and is handled the same way as an empty
          // page.
          finishLoading(pullToAdd);
        }
      }
    });
  }

  /**
   * 刷新系统消息
   */
  public void refreshNotices() {
    // Resetting to page 1 makes the following load replace the whole list instead of appending to
    // it.
    this.pageIndex = 1;
    loadNotices(false);
  }

  public void openChatService() {
    Intent service = new Intent(SystemNoticeActivity.this, ChatActivity.class);
    service.putExtra("nickname", getString(R.string.youbang_support));
    service.putExtra("userId", "13000000000");
    service.putExtra("Memstatus", "");
    service.putExtra("chatType", 1);
    startActivity(service);
  }

  @Override
  public void eventMessage(MsgEvent msgEvent) {
    super.eventMessage(msgEvent);
    // Message 219 clears every notice through the -1 position path of deleteNotice.
    if (msgEvent.getMsg() == 219) {
      deleteNotice("", -1);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_left_top:
        // Returns RESULT_OK to the screen that opened this one.
        setResult(RESULT_OK);
        finish();
        break;
      case R.id.img_communicate_top:
        openChatService();
        break;
      case R.id.img_setting_top:
        startActivity(new Intent(this, SystemNoticeSettingActivity.class));
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_system_notice);
    initView();
    // initView must run first, because the load callbacks use the views and the adapter it
    // creates.
    loadNotices(false);
    requestReadStatus();
  }

}
