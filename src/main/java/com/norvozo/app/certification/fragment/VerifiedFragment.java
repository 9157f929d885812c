package com.norvozo.app.certification.fragment;

import android.content.Context;

import com.norvozo.app.R;

/**
 * Last page: the audit's state, certified or still in review; its button starts the
 * certification over from the first step.
 */
public class VerifiedFragment extends CertificationStepFragment {

    private Context context;
    private boolean verified;

    public static VerifiedFragment newInstance() {
        return new VerifiedFragment();
    }

    public void updateStatus(boolean verified, Context context) {
        this.verified = verified;
        this.context = context;
        showInfo();
    }

    @Override
    protected void showInfo() {
        if (infoText != null) {
            Context c = context != null ? context : getContext();
            infoText.setText(c.getString(verified ? R.string.str_verified : R.string.in_review));
        }
    }
}
