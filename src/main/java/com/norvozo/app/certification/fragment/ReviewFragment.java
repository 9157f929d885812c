package com.norvozo.app.certification.fragment;

import com.norvozo.app.R;

/** Fourth step: the company's name and the note that its certification is under review. */
public class ReviewFragment extends CertificationStepFragment {

    public static ReviewFragment newInstance() {
        return new ReviewFragment();
    }

    @Override
    protected void showInfo() {
        super.showInfo();
        if (infoText != null) {
            infoText.append("\n" + getString(R.string.your_authentication_is_under_review));
        }
    }
}
