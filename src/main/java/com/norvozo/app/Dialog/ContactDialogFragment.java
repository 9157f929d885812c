/*
 * Builds the alert with a placeholder message and starts the user-info request in the same call.
 * When the reply arrives later, it rewrites the message and stores the phone number that the call
 * button reads. Until a reply succeeds with at least one user, the phone stays null and pressing
 * call shows an error toast instead of dialling.
 */
package com.norvozo.app.Dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvozo.app.R;
import com.norvozo.app.beans.UsersInfoBean;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ToastUtils;

import java.util.List;

/**
 * Asks whether to phone a member (the poster of a car-list row of tab "type"): it fetches the
 * member's name and phone, shows them, and its call button dials the phone; "cancelable" says
 * whether a tap outside closes it.
 */
public class ContactDialogFragment extends DialogFragment {

    /**
     * Set only by a successful reply, and read when the call button is pressed.
     */
    private String phone;

    public static ContactDialogFragment newInstance(int type, String memberId, boolean cancelable) {
        ContactDialogFragment fragment = new ContactDialogFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("memberId", memberId);
        fragment.setArguments(args);
        // On a DialogFragment this flag governs both the back key and taps outside the dialog.
        fragment.setCancelable(cancelable);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A non-empty message is given at build time so the dialog's message area exists and the
        // later setMessage calls have somewhere to show.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.call_phone)
                .setMessage("…")
                .setPositiveButton(R.string.call_phone, (d, which) -> {
                    // The dialog closes after the button either way, because AlertDialog buttons
                    // dismiss it.
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.show(getContext(), "信息出错了");
                    } else {
                        AppUtils.callPhone(requireContext(), phone);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        UserApi.getUsersInfo(requireContext(), requireArguments().getString("memberId"),
                new ResultCallback<List<UsersInfoBean>>() {
                    @Override
                    public void onSuccess(List<UsersInfoBean> data, String code, String msg) {
                        // Only the first user in the reply is used; an empty or null list leaves
                        // the placeholder and a null phone.
                        if (data != null && !data.isEmpty()) {
                            phone = data.get(0).getPhone();
                            // The message becomes the nickname, two spaces and the phone number,
                            // or just the nickname and the spaces when no phone came back.
                            dialog.setMessage(data.get(0).getNickname() + "  " + (phone == null ? "" : phone));
                        }
                    }

                    @Override
                    public void onFailure(Exception e, String code, String msg) {
                        // A failure shows the server's message, or empty text when it has none,
                        // and the phone stays null.
                        dialog.setMessage(msg == null ? "" : msg);
                    }
                });
        return dialog;
    }
}
