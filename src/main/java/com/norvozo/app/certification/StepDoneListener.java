package com.norvozo.app.certification;

/** Told by a step of the unit certification when that step is done. */
public interface StepDoneListener {
    void onStepDone();
}
