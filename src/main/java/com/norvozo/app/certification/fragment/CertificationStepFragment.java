package com.norvozo.app.certification.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvozo.app.R;
import com.norvozo.app.certification.StepDoneListener;
import com.norvozo.app.gpbean.CompanyInfoBean;

/**
 * One page of the unit certification: a line of text, the two detail fields where a step asks
 * for them, and the button that finishes the step. The company data may come before the view.
 */
public abstract class CertificationStepFragment extends Fragment {

    protected StepDoneListener stepDoneListener;
    protected CompanyInfoBean.CompanyInfo companyInfo;
    protected TextView infoText;
    protected EditText scaleEdit;
    protected EditText industryEdit;
    protected TextView nextButton;

    public void setStepDoneListener(StepDoneListener stepDoneListener) {
        this.stepDoneListener = stepDoneListener;
    }

    public void setCompanyInfo(CompanyInfoBean.CompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
        showInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_certification_step, container, false);
        infoText = view.findViewById(R.id.tv_step_info);
        scaleEdit = view.findViewById(R.id.et_step_scale);
        industryEdit = view.findViewById(R.id.et_step_industry);
        nextButton = view.findViewById(R.id.tv_step_next);
        nextButton.setOnClickListener(v -> onNext());
        showInfo();
        return view;
    }

    /** The company's name, and what a step adds to it, once both the view and the data are there. */
    protected void showInfo() {
        if (infoText != null) {
            infoText.setText(companyInfo == null ? getString(R.string.str_unit_certification) : companyInfo.getCompanyname());
        }
    }

    protected void onNext() {
        if (stepDoneListener != null) {
            stepDoneListener.onStepDone();
        }
    }
}
