package com.norvozo.app.certification;

/** Told the company size and industry that the details step of the unit certification took. */
public interface DetailsSubmitListener {
    void onDetailsSubmit(String companySize, String industry);
}
