/*
 * Second certification step: collects the company size and industry, checks them and hands them
 * on.
 */
package com.norvozo.app.certification.fragment;

import android.text.TextUtils;

import com.norvozo.app.R;
import com.norvozo.app.certification.DetailsSubmitListener;
import com.norvozo.app.utils.ToastUtils2;

/**
 * Second step: the company size and industry, filled from the company data where it has them;
 * both are needed before they go to the next step.
 */
public class DetailsFragment extends CertificationStepFragment {

    private DetailsSubmitListener detailsSubmitListener;

    public static DetailsFragment newInstance() {
        return new DetailsFragment();
    }

    public void setDetailsSubmitListener(DetailsSubmitListener detailsSubmitListener) {
        this.detailsSubmitListener = detailsSubmitListener;
    }

    @Override
    protected void showInfo() {
        super.showInfo();
        // This also runs from setCompanyInfo, which can come before onCreateView; until the fields
        // exist there is nothing to fill.
        if (scaleEdit == null) {
            return;
        }
        scaleEdit.setVisibility(android.view.View.VISIBLE);
        industryEdit.setVisibility(android.view.View.VISIBLE);
        // Each run writes the company's values over whatever is already in the fields.
        if (companyInfo != null) {
            scaleEdit.setText(companyInfo.getScale_cn());
            industryEdit.setText(companyInfo.getClassify_cn());
        }
    }

    @Override
    protected void onNext() {
        String companySize = scaleEdit.getText().toString().trim();
        String industry = industryEdit.getText().toString().trim();
        // Both values are trimmed first, so a field holding only spaces counts as empty and blocks
        // the step.
        if (TextUtils.isEmpty(companySize) || TextUtils.isEmpty(industry)) {
            ToastUtils2.show(R.string.cannot_empty);
            return;
        }
        // This override does not call super, so the step-done listener is not told; moving on is
        // left to the details listener.
        if (detailsSubmitListener != null) {
            detailsSubmitListener.onDetailsSubmit(companySize, industry);
        }
    }
}
