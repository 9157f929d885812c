/*
 * Lists the user's articles for a group and lets the user pick one, either to return it to the
 * calling screen or to link it to that group on the server. loadArticles fetches pages of ten with
 * type "3" and the groupId, and manages pageNo itself. An item click selects the row in the
 * adapter and, for an eligible article, switches the right button label to finish and records the
 * choice. That label then decides what the button does. In the new-article state it opens the
 * editor or a drafts choice. In the finish state it either returns the article id and title as the
 * result when the intent type is "1", or calls linkToArticle, whose confirm dialog posts message
 * 111 and closes the screen.
 */
package com.norvozo.app.longArticle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvozo.app.Enum.ViewEmptyTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.beans.ArticleListByUserBean;
import com.norvozo.app.beans.LongArticleListBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.longArticle.adapter.LongArticleListAdapter;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.EmptyViewHelper;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 关联已有文章
 */
public class LinkExistingArticlesActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Replaced in initView from the extras whenever type is not "1"; if those extras are absent,
     * these become null.
     */
    private String groupId = "";
    private String groupName = "";
    private XRecyclerView recyclerView;
    private View emptyView;
    private LongArticleListAdapter adapter;
    /**
     * Starts at 0 and is set only inside loadArticles: a refresh sets it to 1, and a load-more
     * adds 1 before the request is sent.
     */
    private int pageNo;
    /**
     * Holds the last successful response; the right button reads its draft count, so the count
     * comes from whichever page loaded most recently.
     */
    private ArticleListByUserBean articleListResult;
    /**
     * Set together with selectedArticle only on a click on an eligible article; both keep their
     * values when the label later goes back to new article.
     */
    private String articleId;
    private LongArticleListBean.LongArticleBean selectedArticle;

    private void loadArticles(final boolean loadMore)
    {
        if (loadMore)
        {
            pageNo++;
        }
        else
        {
            pageNo = 1;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("Page", AppUtils.buildPageParam(pageNo, 10));
        map.put("type", "3");
        map.put("groupId", groupId);
        HttpClient.getInstance(getContext()).postSimple(ApiUrls.ARTICLE_LIST_BY_USER, map, new ArticleListByUserBean(), new HttpCallback3()
        {
            @Override
            public void failed(String msg)
            {
                // A failed request shows no message. It only ends the loading state and shows the
                // empty view when the list is empty. A failed load-more steps pageNo back.
                if (loadMore)
                {
                    pageNo--;
                }
                finishLoading(loadMore);
            }

            @Override
            public void success(Object bean)
            {
                articleListResult = (ArticleListByUserBean) bean;
                // Ends the refresh state on every successful response, including a load-more,
                // before the result is examined.
                recyclerView.refreshComplete();
                if (articleListResult != null)
                {
                    if (articleListResult.getData().getArticleList().size() > 0)
                    {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        if (!loadMore)
                        {
                            // On a refresh the old rows are cleared first, so the list holds
                            // exactly the pages loaded since the last refresh.
                            adapter.clear();
                        }
                        adapter.addAll(articleListResult.getData().getArticleList());
                        adapter.notifyDataSetChanged();
                        // A page with fewer than ten rows calls loadMoreComplete here; a full page
                        // of ten leaves the list waiting for the next load-more.
                        if (articleListResult.getData().getArticleList().size() < 10)
                        {
                            recyclerView.loadMoreComplete();
                        }
                    }
                    else
                    {
                        // An empty page on load-more keeps the existing rows; on refresh the
                        // cleared adapter lets finishLoading show the empty view.
                        if (!loadMore)
                        {
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                        }
                        finishLoading(loadMore);
                    }
                }
                else
                {
                    finishLoading(loadMore);
                }
            }
        });
    }

    private void linkToArticle()
    {
        // Shows a loading indicator that both callbacks hide; a failure shows no message.
        AppUtils.showLoading(this);
        HashMap<String, String> pars = new HashMap<>();
        pars.put("token", AppUtils.getToken());
        pars.put("articleId", articleId);
        pars.put("groupId", groupId);
        HttpClient.getInstance(getContext()).postSimple(ApiUrls.LINK_ARTICLE_GROUP, pars, new LongArticleListBean(), new HttpCallback3()
        {
            @Override
            public void failed(String msg)
            {
                AppUtils.hideLoading();
            }

            @Override
            public void success(Object parseData)
            {
                AppUtils.hideLoading();
                DialogUtils.getInstance().showAuthenticationConfirmDialog(LinkExistingArticlesActivity.this, "", getString(R.string.group_linked_ok), getString(R.string.picture_confirm), new DialogUtils.ActionListener() {
                    @Override
                    public void onEnter() {
                        // Posts message 111 with an empty id through the inherited eventBus;
                        // eventMessage in this class finishes on that same code.
                        MsgEvent messageEvent = new MsgEvent(111);
                        messageEvent.setId("");
                        eventBus.post(messageEvent);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Puts only the type extra; groupId and groupName are read from extras only when a caller
     * supplies them.
     */
    public static void launchForResult(Activity packageContext, String type, int requestCode)
    {
        Intent intent = new Intent(packageContext, LinkExistingArticlesActivity.class);
        intent.putExtra("type", type);
        packageContext.startActivityForResult(intent, requestCode);
    }

    private void finishLoading(boolean loadMore)
    {
        if (loadMore)
        {
            recyclerView.loadMoreComplete();
        }
        else
        {
            recyclerView.refreshComplete();
        }
        // Unlike the other branch, this does not hide the recycler view; it fills the empty view
        // through EmptyViewHelper using the web type of VIew_TYPE__13.
        if (adapter.getData().size() == 0)
        {
            emptyView.setVisibility(View.VISIBLE);

            EmptyViewHelper.with(getActivity()).show(emptyView, ViewEmptyTypeEnum.VIew_TYPE__13.getWebType());

        }

    }


    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        switch (id)
        {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                if (ClickUtils.isFastClick())
                {
                    return;
                }

                // The label set by the item click listener chooses the action: the new-article
                // label means no eligible article is currently chosen.
                if (getRight().getText().equals(getString(R.string.str_new_article)))
                {
                    // With at least one draft in the last response, a popup offers drafts or a new
                    // article; otherwise the editor opens directly and this screen closes.
                    if (articleListResult != null && articleListResult.getData().getDraftNum() > 0)
                    {

                        List<String> stringList = new ArrayList<>();
                        stringList.add(getString(R.string.str_to_draft));
                        stringList.add(getString(R.string.str_new_article));
                        DialogUtils.getInstance().showListPopup(this, false, stringList, new DialogUtils.ListPopupListener() {
                            @Override
                            public void onFirstOption() {

                            }

                            @Override
                            public void onSecondOption() {

                                // Opens article management with isShowDraft true, so its draft
                                // page is selected on arrival.
                                ArticleManagementActivity.launch(LinkExistingArticlesActivity.this,true,groupId,groupName);
                            }

                            @Override
                            public void onThirdOption() {
                                LongArticleActivity.newInstance(LinkExistingArticlesActivity.this, 1, "",groupId,groupName);
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                    }
                    else
                    {
                        LongArticleActivity.newInstance(LinkExistingArticlesActivity.this, 1, "",groupId,groupName);
                        finish();
                    }
                }
                else
                {
                    // Type "1" means the caller wants an article back: its id and title go into
                    // the result intent under articleDescId and articleTitle.
                    if (getIntent().hasExtra("type") && getIntent().getStringExtra("type").equals("1"))// 1文章时，返回文章
                    {
                        Intent intent = new Intent();
                        intent.putExtra("articleDescId", selectedArticle.getArticleId());
                        intent.putExtra("articleTitle", selectedArticle.getTitle());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    else
                    {
                        linkToArticle();
                    }


                }

                break;

        }
    }

    private void initView()
    {
        getmTv_title().setVisibility(View.VISIBLE);
        getmTv_title().setText(getString(R.string.str_title_link_article));
        showRight();
        getRight().setOnClickListener(this);
        getLeft().setOnClickListener(this);
        // For type "1" the right label starts empty and the group extras are not read, so groupId
        // stays empty for the list request.
        if (getIntent().hasExtra("type") && getIntent().getStringExtra("type").equals("1"))// 1文章时，返回文章
        {
            setRightText("");
        }
        else
        {
            setRightText(getString(R.string.str_new_article));
            groupId = getIntent().getStringExtra("groupId");
            groupName = getIntent().getStringExtra("groupName");
        }
        setBackColor(getResources().getColor(R.color.common_fff6f8fc));
        recyclerView = (XRecyclerView) findViewById(R.id.recycler);
        emptyView = findViewById(R.id.view_empty);
        adapter = new LongArticleListAdapter(getActivity());
        adapter.setType("4");
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<LongArticleListBean.LongArticleBean>()
        {
            @Override
            public void onClick(LongArticleListBean.LongArticleBean longArticleBean, int position)
            {
                // selectItem runs before any check, so the row is selected even when the label
                // does not change; an empty isRelationGroup leaves the label and the recorded
                // choice as they were.
                adapter.selectItem(position);
                if (com.norvozo.app.timeselector.StringUtils.isEmpty(longArticleBean.getIsRelationGroup()))
                    return;
                // Only an article whose isRelationGroup is "0", and whose isVisable is false once
                // selectItem has run, is recorded; every other case resets the label to new
                // article.
                if (longArticleBean.getIsRelationGroup().equals("0"))
                {
                    if (!longArticleBean.isVisable())
                    {
                        setRightText(getString(R.string.finish));
                        articleId = longArticleBean.getArticleId();
                        selectedArticle = longArticleBean;
                    }
                    else
                    {
                        setRightText(getString(R.string.str_new_article));
                    }
                } else {
                    setRightText(getString(R.string.str_new_article));
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                loadArticles(false);
            }

            @Override
            public void onLoadMore()
            {
                loadArticles(true);
            }
        });
        loadArticles(false);
    }

    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
        // Closes this screen on message 111, such as the one posted after a successful link.
        if(event.getMsg() == 111){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_article_list_child);

        // initView does all of the setup, including the first page load, so it must run after the
        // layout is set.
        initView();
    }
}
