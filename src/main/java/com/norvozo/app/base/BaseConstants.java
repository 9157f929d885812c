package com.norvozo.app.base;

/**
 * The user type codes of the older screens, as the server sends them in user_type ("0" until a
 * role is chosen, "1" a company, "2" an entrepreneur, "3" a working member, "4" a campus member
 * who is not working yet; role selection treats "3" and "4" as one role), and the code of a
 * company page owner in PersonalPageBean.otherUserType.
 */
public class BaseConstants {

    public static final String COMPANY_TYPE = "1";
    public static final String ENTREPRENEURS_TYPE = "2";
    public static final String SOCIETY_TYPE = "3";
    public static final String CAMPUS_TYPE = "4";

    public static final String USER_TYPE_COMPANY = COMPANY_TYPE;
    public static final String USER_TYPE_WORKING = SOCIETY_TYPE;
    public static final String USER_TYPE_NOT_WORKING = CAMPUS_TYPE;
    public static final String USER_TYPE_CAMPUS = CAMPUS_TYPE;
    /** A company account run by an agent, which sees the company's collections. */
    public static final String USER_TYPE_AGENT = "5";
    /** Stored when the account must sign in again: the splash screen logs it out. */
    public static final String USER_TYPE_RELOGIN = "-1";

    /** otherUserType of a company page ("3"): calling it picks one of its phone numbers. */
    public static final String SELECT_PHONE_USER_TYPE = "3";
}
