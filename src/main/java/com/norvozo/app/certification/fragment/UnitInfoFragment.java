package com.norvozo.app.certification.fragment;

/** First step of the unit certification: the unit's information, then on to the details. */
public class UnitInfoFragment extends CertificationStepFragment {

    public static UnitInfoFragment newInstance() {
        return new UnitInfoFragment();
    }
}
