/*
 * Holds string literals only: separators, field keys, result_ keys, short lowercase keys and two
 * charset names. Each is a compile-time constant, so Java copies its value into every class that
 * uses it, and a changed value reaches those classes only after they are recompiled.
 */
package com.veltefen.face.util.sign.base;

public class Constant {
    /**
     * One-character separators, plus BLANK_STR, which is empty.
     */
    public static final String BLANK_STR = "";
    public static final String AND = "&";
    public static final String EQUALITY_SIGN = "=";
    public static final String POUND_SIGN = "#";
    public static final String HYPHEN = "-";


    /**
     * Keys are plain strings compared by exact spelling, so a key that differs only in case is a
     * different key.
     */
    public static final String RESULT_MSG = "result_msg";
    public static final String RETURN_SEQUENCE_ID = "return_sequence_id";
    public static final String RETURN_URL = "return_url";
    public static final String RESULT_ENTINFO = "result_entinfo";
    public static final String RESULT_BADINFO = "result_badinfo";
    public static final String RESULT_CARINFO = "result_carinfo";
    /**
     * These five values equal the names of ApiBase's version, app_id, biz_type, biz_time and
     * biz_sequence_id fields, so renaming either side breaks that match.
     */
    public static final String VERSION = "version";
    public static final String APP_ID = "app_id";
    public static final String BIZ_TYPE = "biz_type";
    public static final String BIZ_TIME = "biz_time";
    public static final String ENT_ID = "ent_id";
    public static final String BIZ_SEQUENCE_ID = "biz_sequence_id";
    public static final String ENT_NAME = "ent_name";
    public static final String SIGN_FACTOR = "sign_factor";
    public static final String DATA_TO_SIGN = "data_to_sign";
    public static final String PDF_STR = "pdf_str";
    public static final String RESULT_TIME = "result_time";
    public static final String RESULT_LOCATION = "result_location";
    public static final String RESULT_DETAIL = "result_detail";
    public static final String RESULT_DLINFO = "result_dlinfo";
    public static final String RESULT_ENGINENO = "result_engineno";
    public static final String RESULT_FILENO = "result_fileno";
    public static final String RESULT_ISSUEDATE = "result_issuedate";
    public static final String RESULT_OCRDLINFO = "result_ocrdlinfo";
    public static final String RESULT_OWNER = "result_owner";
    /**
     * Unlike most keys, "result_quasiDrType" keeps camel-case letters, and they must stay as
     * written.
     */
    public static final String RESULT_QUASIDRTYPE = "result_quasiDrType";
    public static final String RESULT_REG_DATE = "result_reg_date";
    public static final String RESULT_CARPECCANCY_INFO = "result_carPeccancy_info";
    public static final String RESULT_VALIDFOR = "result_validfor";
    public static final String RESULT_VIN = "result_vin";
    public static final String RESULT_CARVIN_INFO = "result_carVin_info";


    /**
     * User, identity card, bank card and eid keys; each EID_ value repeats its constant name in
     * lower case.
     */
    public static final String USER_INFO = "user_info";
    public static final String USER_ID_INFO = "user_id_info";
    public static final String IDCARD_INFO = "idcard_info";
    public static final String IDCARD_DETAIL_INFO = "idcard_detail_info";
    /**
     * RESULT_DOB, RESULT_EDU_LEV and RESULT_SEX are the prefixed forms of DOB, EDU_LEV and SEX
     * declared further down; the two forms are different strings.
     */
    public static final String RESULT_DOB = "result_dob";
    public static final String RESULT_EDU_LEV = "result_edu_lev";
    public static final String RESULT_SEX = "result_sex";
    public static final String USER_EXTENDED_INFO = "user_extended_info";
    /**
     * "bankcard_info" has no underscore between bank and card, so it differs from BANK_CARD_INFO's
     * "bank_card_info"; the two keys are not interchangeable.
     */
    public static final String BANKCARD_INFO = "bankcard_info";
    public static final String EID_SN = "eid_sn";
    public static final String RESULT = "result";
    public static final String EID_CERT_ID = "eid_cert_id";
    public static final String EID_ISSUER = "eid_issuer";
    public static final String EID_ISSUER_SN = "eid_issuer_sn";
    public static final String EID_SIGN_ALGORITHM = "eid_sign_algorithm";
    public static final String EID_SIGN = "eid_sign";
    public static final String LOCATION = "location";

    /**
     * Values drop the underscores of the names, e.g. ID_PHOTO is "idphoto" and APP_EID_CODE is
     * "appeidcode".
     */
    public static final String MOBILE = "mobile";
    public static final String ID_PHOTO = "idphoto";
    public static final String ID_CARRIER = "idcarrier";
    public static final String APP_EID_CODE = "appeidcode";
    /**
     * Equals the name of ApiBase's sign field.
     */
    public static final String SIGN = "sign";


    /**
     * Each value is the name's suffix in lower case, one to three characters long.
     */
    public static final String STRING_L = "l";
    public static final String STRING_S = "s";
    public static final String STRING_O = "o";
    public static final String STRING_OU = "ou";
    public static final String STRING_CN = "cn";
    public static final String STRING_C = "c";
    public static final String STRING_E = "e";
    public static final String STRING_P10 = "p10";



    /**
     * Values mix styles: "bankCardNum", "accountType" and "depositBank" are camel case while
     * "banktype" and "idnum" are all lower case, so copy them exactly rather than derive them from
     * the names.
     */
    public static final String STATUS = "status";
    public static final String ID_NUM = "idnum";
    public static final String BANK_CARD_INFO = "bank_card_info";
    public static final String BANKCARDNUM = "bankCardNum";
    public static final String PHONE = "phone";
    public static final String ACCOUTTYPE = "accountType";
    public static final String BANKTYPE = "banktype";
    public static final String DEPOSITBANK = "depositBank";
    public static final String PLATENO = "plateno";
    public static final String PLATETYPE = "platetype";
    public static final String OWNER = "owner";
    public static final String ID_TYPE = "idtype";
    public static final String BEGINDATE = "begindate";
    public static final String BALANCE = "balance";
    public static final String CIRCLE = "circle";
    public static final String RECEIVED = "received";
    public static final String KEYTYPE = "keytype";
    public static final String ATTACH = "attach";
    public static final String MOBILESTATE = "mobilestate";
    /**
     * Camel-case values whose result_ forms above do not keep case alike, e.g. "validFor" versus
     * "result_validfor" but "quasiDrType" versus "result_quasiDrType".
     */
    public static final String QUASIDRTYPE = "quasiDrType";
    public static final String VALIDFOR = "validFor";
    public static final String FILENO = "fileNo";
    public static final String REGISTERDATE = "registerdate";
    public static final String ENGINENO = "engineno";
    public static final String ISSUEDATE = "issueDate";
    public static final String LICENSENO = "licenseNo";
    public static final String VIN = "vin";
    public static final String STRING_URL = "url";

    public static final String IMAGE1 = "image1";
    public static final String IMAGE2 = "image2";
    public static final String IMAGE = "image";
    public static final String NAME = "name";
    public static final String SEX = "sex";
    public static final String DOB = "dob";
    public static final String EDU_LEV = "edu_lev";
    public static final String SIMILARITY = "similarity";
    public static final String POSTAL_ADDR = "postal_addr";
    public static final String PRESERVE_SEQ = "preserve_seq";
    public static final String PRESERVE_CATALOG = "preserve_catalog";
    public static final String PRESERVE_CONTEXT = "preserve_context";
    public static final String LOCATION_SIMILARITY = "location_similarity";
    public static final String CA_CERT = "ca_cert";
    public static final String SECURITY_TYPE = "security_type";
    public static final String ENCRYPT_FACTOR = "encrypt_factor";
    /**
     * ENCRYPT_TYPE, SIGN_TYPE and SECURITY_FACTOR equal ApiBase field names, as SIGN does.
     */
    public static final String ENCRYPT_TYPE = "encrypt_type";
    public static final String SIGN_TYPE = "sign_type";
    public static final String SECURITY_FACTOR = "security_factor";
    /**
     * Usable as charset names with String.getBytes(String), which throws
     * UnsupportedEncodingException when the runtime lacks the charset; every Java platform must
     * provide UTF-8.
     */
    public static final String UTF_8 = "UTF-8";
    public static final String GBK = "GBK";

    /**
     * Written final static rather than static final; the modifier order has no effect.
     */
    public final static String PDF_TITLE = "pdf_title";
    public final static String EXTENSION = "extension";



}
