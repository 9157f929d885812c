/*
 * Shows the user's conversations in a RecyclerView whose rows are built in code. The full list is
 * fetched in pages, starting from sequence 0, and each page is appended to a fresh buffer until
 * the SDK reports that it is finished. Only then is the shown list replaced and the adapter
 * notified. Any SDK event for a new or changed conversation repeats this full reload. The SDK
 * listener and the view model's listeners are added in onViewCreated and removed in onDestroyView,
 * so they live only as long as the view.
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.viewmodel.TUIConversationViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list: the user's conversations, the most recent first, kept up to date while
 * shown; a tap opens the chat.
 */
public class TUIConversationFragment extends Fragment {
    /**
     * The number of conversations requested per call; 250 conversations take three calls, of 100,
     * 100 and 50.
     */
    private static final int PAGE_SIZE = 100;

    /**
     * The list the adapter reads; it changes only after a reload has fetched every page.
     */
    private final List<ConversationInfo> conversations = new ArrayList<>();
    private RecyclerView listView;
    private TUIConversationViewModel viewModel;

    /**
     * Both events rebuild the whole list instead of patching the changed entries, so the order and
     * unread counts come fresh from the SDK.
     */
    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            loadConversations();
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            loadConversations();
        }
    };

    /**
     * Each call returns a new fragment with no arguments.
     */
    public static TUIConversationFragment getInstance() {
        return new TUIConversationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built without a layout file, so the fragment's root view is the list itself.
        listView = new RecyclerView(inflater.getContext());
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        listView.setAdapter(new ConversationAdapter());
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                .getInstance(requireActivity().getApplication())).get(TUIConversationViewModel.class);
        // These calls are paired with removeListener in onDestroyView; adding them again without
        // removing them would register them twice.
        viewModel.addConversationListener();
        viewModel.groupListener();
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        // The first load starts only after the listener is attached, so a change made during the
        // load still triggers a further reload.
        loadConversations();
    }

    @Override
    public void onDestroyView() {
        // Removed before the view goes away, so SDK events no longer start reloads for a destroyed
        // view.
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        viewModel.removeListener();
        super.onDestroyView();
    }

    /** Scrolls the list back to its top, as a second tap on the message tab asks. */
    public void doubleClick() {
        // Null before onCreateView has run, in which case a second tap does nothing.
        if (listView != null) {
            listView.scrollToPosition(0);
        }
    }

    private void loadConversations() {
        // Each reload gets its own buffer. If two reloads overlap, each replaces the list when it
        // finishes, so the one that completes last decides what is shown.
        loadConversationPage(0, new ArrayList<>());
    }

    /**
     * nextSeq is the SDK's cursor; 0 asks for the first page, and each later call uses the nextSeq
     * that the previous result returned.
     */
    private void loadConversationPage(long nextSeq, List<ConversationInfo> loaded) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_SIZE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                loaded.addAll(ConversationUtils.convertV2TIMConversationList(result.getConversationList()));
                // Recurses until the SDK says the list is finished, so all pages end up in one
                // buffer before anything is shown.
                if (!result.isFinished()) {
                    loadConversationPage(result.getNextSeq(), loaded);
                    return;
                }
                // Replacing only after the last page means the list never shows half of a reload.
                conversations.clear();
                conversations.addAll(loaded);
                if (listView != null) {
                    listView.getAdapter().notifyDataSetChanged();
                }
            }

            // A failure on any page drops the buffered pages, and the list keeps its previous
            // contents.
            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * Reads the fragment's conversations list directly and depends on the fixed child order that
     * onCreateViewHolder builds.
     */
    private class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return conversations.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Twelve density-independent pixels in pixels; at a density of 2.0 this is 24 px of
            // padding and a 96 px avatar.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView avatar = new ImageView(parent.getContext());
            // The avatar is a square four times the padding, which is 48 dp.
            row.addView(avatar, new LinearLayout.LayoutParams(padding * 4, padding * 4));
            LinearLayout texts = new LinearLayout(parent.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, padding, 0);
            TextView title = new TextView(parent.getContext());
            title.setTextColor(Color.BLACK);
            texts.addView(title);
            TextView message = new TextView(parent.getContext());
            message.setSingleLine(true);
            texts.addView(message);
            // Weight 1 with zero width lets the text column fill the space between the avatar and
            // the unread count.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView unread = new TextView(parent.getContext());
            unread.setTextColor(Color.RED);
            row.addView(unread);
            // An anonymous holder is enough because onBindViewHolder finds the views by child
            // index.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Child 0 is the avatar, child 1 the text column (title, then last message), and child
            // 2 the unread count; onCreateViewHolder must keep this order.
            ConversationInfo info = conversations.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            ImageView avatar = (ImageView) row.getChildAt(0);
            LinearLayout texts = (LinearLayout) row.getChildAt(1);
            if (info.isGroup) {
                // Group icons also get the group ID, unlike user icons.
                GlideEngine.loadGroupIcon(avatar, info.iconUrl, info.id);
            } else {
                GlideEngine.loadUserIcon(avatar, info.iconUrl);
            }
            ((TextView) texts.getChildAt(0)).setText(info.title);
            ((TextView) texts.getChildAt(1)).setText(info.lastMessageText);
            ((TextView) row.getChildAt(2)).setText(info.unRead > 0 ? String.valueOf(info.unRead) : "");
            // The listener captures this row's info and is replaced on each bind, so recycled rows
            // open the right chat. An empty title falls back to the ID, and an empty group type is
            // passed.
            row.setOnClickListener(v -> ContactStartChatUtils.startChatActivity(info.id,
                    info.isGroup ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C,
                    TextUtils.isEmpty(info.title) ? info.id : info.title, ""));
        }
    }
}
