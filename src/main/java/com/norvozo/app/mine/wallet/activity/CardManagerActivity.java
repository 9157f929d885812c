/*
 * Lists the user's bank accounts and lets them add one, make one the default or unbind one.
 * loadCards fetches the list with HttpClient into the cards field and hands that same list to
 * CardListAdapter, and it also switches the empty view on or off. The set-default and unbind
 * actions each ask for confirmation in a dialog, post UserId and BankId, and on success change the
 * local list instead of refetching. An event with message 229 forces a full reload. The user's
 * type picks the button and dialog wording.
 */
package com.norvozo.app.mine.wallet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.Enum.ViewEmptyTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.CardListTwoBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.payment.bank.adapter.CardListAdapter;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.EmptyViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CardManagerActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView cardList;
    private CardListAdapter cardAdapter;
    private String userId;
    /**
     * Adapter positions index straight into this list, so its order must match what the adapter
     * shows.
     */
    private List<CardListTwoBean.CardListTwoData> cards = new ArrayList<>();
    private TextView addButton;
    /**
     * Confirmation prompts for set-default and unbind, chosen in initLoadData from the user type.
     */
    private String setDefaultText = "";
    private String unbindText = "";
    private LinearLayout emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.card_manager_layout);
        initFindViewByIds();
        initListener();
        // Views are found first because initListener and initLoadData both use addButton and the
        // other view fields.
        initLoadData();

    }

    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
        // Message 229 triggers a full refetch, which replaces the local list.
        if (event.getMsg() == 229) {
            loadCards();
        }
    }

    @Override
    public void initFindViewByIds() {
        super.initFindViewByIds();
        cardList = (RecyclerView) findViewById(R.id.rv_card_list);
        addButton = (TextView) findViewById(R.id.btn_add_card);
        emptyView = findViewById(R.id.halfe_empty_view);
    }

    @Override
    public void initListener() {
        super.initListener();
        getLeft().setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        setTitleText(getString(R.string.bank_card_management));
        hideRight();
        // User type "1" gets business-account wording for the button and both prompts; any other
        // type gets the personal wording.
        if (AppUtils.getUserType(this).equals("1")) {
            addButton.setText(getString(R.string.str_add_business_public_account));
            setDefaultText = getString(R.string.str_is_set_defaulte);
            unbindText = getString(R.string.str_untie_card);
        } else {
            addButton.setText(getString(R.string.title_add_bankcard));
            setDefaultText = getString(R.string.str_is_set_defaulte1);
            unbindText = getString(R.string.str_untie_card1);
        }
        userId = AppUtils.getUserId();
        cardList.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new CardListAdapter(this);
        cardList.setAdapter(cardAdapter);
        loadCards();
        //按钮点击事件
        cardAdapter.setOnCardItemClickListener(new CardListAdapter.OnCardItemClickListener() {
            @Override
            public void onSetDefaultClick(final int position) {
                // The card is changed only after the user confirms; cancelling does nothing.
                DialogUtils.getInstance().showSendToOpticFinishDialog(CardManagerActivity.this, setDefaultText, "", "", true, new DialogUtils.ActionListener() {
                    @Override
                    public void onEnter() {
                        setDefaultCard(position);
                    }
                }, new DialogUtils.CancelListener() {
                    @Override
                    public void onCancel() {
                    }
                });
            }

            @Override
            public void onUnbindClick(final int position) {
                DialogUtils.getInstance().showSendToOpticFinishDialog(CardManagerActivity.this, unbindText, "", "", true, new DialogUtils.ActionListener() {
                    @Override
                    public void onEnter() {
                        unbindCard(position);
                    }
                }, new DialogUtils.CancelListener() {
                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.btn_add_card:
                AddBankCardActivity.start(this);
                break;
        }
    }


    /**
     * 设置默认银行账户
     */
    private void setDefaultCard(final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", userId);
        // The card object is taken before the request so that the callback finds it again by
        // identity. The position must be valid in cards at this moment.
        final CardListTwoBean.CardListTwoData card = cards.get(position);
        map.put("BankId", card.getBankId());
        HttpClient client = HttpClient.getInstance(this);
        client.request(ApiUrls.SET_DEFAULT_BANK_CARD, map, new ParentBean(), new ResponseCallback() {
            @Override
            public void success(Object data) {
                // On success the new default moves to the front. For example [A, B, C] with C
                // chosen gives index 2 and then [C, A, B]. An index of 0, or -1 if a reload
                // replaced the list, leaves the order unchanged.
                int index = cards.indexOf(card);
                if (cards.size() > 1 && index > 0) {
                    cards.remove(index);
                    cards.add(0, card);
                }
                cardAdapter.setData(cards);
                cardAdapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String code, String error, Object data) {
                Toast.makeText(CardManagerActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取银行列表
     */
    private void loadCards() {
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", userId);
        HttpClient client = HttpClient.getInstance(this);
        client.request(ApiUrls.BANK_CARD_LIST, map, new CardListTwoBean(), new ResponseCallback() {
            @Override
            public void success(Object data) {
                // Cleared first so that a reload, such as the one event 229 starts, replaces the
                // list instead of appending to it.
                cards.clear();
                CardListTwoBean cardList = (CardListTwoBean) data;
                // A non-empty result hides the empty view; an empty one shows it with the type-36
                // empty layout and still passes the cleared list to the adapter.
                if (cardList.getData().size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    cards.addAll(cardList.getData());
                    cardAdapter.setData(cards);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    EmptyViewHelper.getInstance(CardManagerActivity.this).show(emptyView, ViewEmptyTypeEnum.VIew_TYPE__36.getWebType());
                    cardAdapter.setData(cards);
                }
                // The add button is only made visible here, after a successful load.
                addButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void failed(String code, String error, Object data) {
                // On failure the server's error text is toasted and the current list and views
                // stay as they were.
                Toast.makeText(CardManagerActivity.this, error, Toast.LENGTH_SHORT).show();
            }

        });
    }


    /**
     * 解除绑定银行账户
     */
    private void unbindCard(final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", userId);
        // Captured by identity for the same reason as in setDefaultCard, with the same
        // precondition on position.
        final CardListTwoBean.CardListTwoData card = cards.get(position);
        map.put("BankId", card.getBankId());
        HttpClient client = HttpClient.getInstance(this);
        client.request(ApiUrls.UNBIND_BANK_CARD, map, new ParentBean(), new ResponseCallback() {
            @Override
            public void success(Object data) {
                // The card is removed locally without refetching; removing the last
                // one, for example going from one card to zero, switches to the empty view.
                if (cards.remove(card)) {
                    // This runs only when the card was still in the list. If a reload swapped the
                    // contents in the meantime, the success does nothing locally.
                    cardAdapter.setData(cards);
                    if (cards.size() <= 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        EmptyViewHelper.getInstance(CardManagerActivity.this).show(emptyView, ViewEmptyTypeEnum.VIew_TYPE__36.getWebType());
                    }
                }
            }

            @Override
            public void failed(String code, String error, Object data) {
                // A failed unbind only shows the error; the card stays in the list.
                Toast.makeText(CardManagerActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
