/*
 * Third certification step: shows the company name with the details from step two and relabels the
 * button for submission.
 */
package com.norvozo.app.certification.fragment;

import com.norvozo.app.R;

/** Third step: the details of step two with the company's name, handed in for audit. */
public class UploadMaterialFragment extends CertificationStepFragment {

    private String companySize;
    private String industry;

    public static UploadMaterialFragment newInstance() {
        return new UploadMaterialFragment();
    }

    public void setDetails(String companySize, String industry) {
        this.companySize = companySize;
        this.industry = industry;
        showInfo();
    }

    @Override
    protected void showInfo() {
        super.showInfo();
        // super.showInfo first resets the text to the name, so calling this again replaces the
        // details rather than adding them twice.
        if (infoText != null && companySize != null) {
            infoText.append("\n" + companySize + "\n" + industry);
        }
        if (nextButton != null) {
            nextButton.setText(R.string.submit_to_audit);
        }
    }
}
