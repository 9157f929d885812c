package com.norvozo.app.password;

/**
 * Stand-in: the chat password rule that a code login brings (RegisterBean.MobpwdRule) comes
 * encoded, and nothing in the tree says how; no decoder is written here, so decode() gives ""
 * and Dynamic_Verification_Code keeps its password as it is (as it does for any empty result).
 */
public class PasswordRules {

    public static String decode(String rule) {
        return "";
    }
}
