package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

public class TUIConversationFragment extends androidx.fragment.app.Fragment {
}
