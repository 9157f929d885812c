package com.veltefen.face.inter;

/**
 * Outcome of a face check: the token of the checked face, or an error code with the detail JSON
 * and a message (for a failed check: the business sequence ID).
 */
public interface OnGetResultListener {
    void onSuccess(String token);

    void onFailed(String code, String json, String message);
}
