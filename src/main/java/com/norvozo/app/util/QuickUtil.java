/*
 * Builds shareable copy-and-paste texts and parses them back. Each text is a line starting with a
 * fixed bracketed tag, then a newline and a last line holding Base64-encoded JSON with keys "msg",
 * "title" and "qrcode". getQuickContent builds it in four steps: buildMessage, getButtonText,
 * buildEncodedContent, then buildShareText. exec reverses this, turning the last line back into a
 * QuickBean. Errors are swallowed in both directions: exec returns null and getQuickContent
 * returns "", while an encoding failure alone still yields share text with an empty payload line.
 */
package com.norvozo.app.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tool.common.util.Base64Util;
import com.tool.common.util.QRCodeUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuickUtil {


    /**
     * Starts from the default "view details" label, so URL and URLOPEN keep it. Any type not named
     * here, including HOMEPAGE and null, falls to the last branch and gets "".
     */
    private static String getButtonText(QRCodeUtil.Type type) {

        String buttonText = "查看详情";
        if (type == QRCodeUtil.Type.IMGROUP)
            buttonText = "加入群聊";
        else if (type == QRCodeUtil.Type.IM2C)
            buttonText = "开始聊天";
        else if (type == QRCodeUtil.Type.JOB || type == QRCodeUtil.Type.COMPANY)
            buttonText = "查看详情";
        else if (type == QRCodeUtil.Type.MEETING)
            buttonText = "进入面试";
        else if (type == QRCodeUtil.Type.AUTH)
            buttonText = "去认证";
        else if (type == QRCodeUtil.Type.RESUME)
            buttonText = "查看简历";
        else if (type == QRCodeUtil.Type.LIVE)
            buttonText = "进入直播间";
        else if (type != QRCodeUtil.Type.URL && type != QRCodeUtil.Type.URLOPEN)
            buttonText = "";

        return buttonText;
    }

    /**
     * Builds the "msg" text stored in the payload. MEETING and LIVE use only value, AUTH uses
     * neither argument, and HOMEPAGE, null or any unlisted type gives "".
     */
    private static String buildMessage(QRCodeUtil.Type type, String nickname, String value) {

        String message = "";
        if (type == QRCodeUtil.Type.IMGROUP)
            message = String.format("%s邀请您加入群“%s”", nickname, value);
        else if (type == QRCodeUtil.Type.IM2C)
            message = String.format("您即将与%s聊天", nickname);
        else if (type == QRCodeUtil.Type.JOB)
            message = String.format("%s给您推荐了职位 %s",nickname,value);
        else if (type == QRCodeUtil.Type.COMPANY)
            message = String.format("%s给您推荐了单位“%s”",nickname,value);
        else if (type == QRCodeUtil.Type.MEETING)
            message = String.format("您即将进入%s",value);
        else if (type == QRCodeUtil.Type.AUTH)
            message = "您即将进入实名认证";
        else if (type == QRCodeUtil.Type.RESUME)
            message = String.format("查看 %s 的简历",nickname);
        else if (type == QRCodeUtil.Type.LIVE)
            message = value;
        else if (type == QRCodeUtil.Type.URL || type == QRCodeUtil.Type.URLOPEN)
            message = "您即将打开新网页";

        return message;
    }

    /**
     * Returns null for null input, input shorter than 5 characters, text that does not match, or
     * any decode or parse error. bean is assigned only after every field is set, so a partly
     * filled result is never returned.
     */
    public static QuickBean exec(String msg) {

        QuickBean bean = null;
        try {
            if(msg != null && msg.length() >= 5){

                // Without DOTALL or MULTILINE, ".*" cannot cross a newline and "$" anchors at the
                // end of input. The tag must therefore sit on the line just before the last one,
                // and group 1 is that last line. For example, "【国聘】abc\nXYZ" yields "XYZ".
                Pattern pattern = Pattern.compile("【国聘】.*[\\n]([^\\n]+)$");
                Matcher matcher = pattern.matcher(msg);
                if (matcher.find()) {

                    String code = matcher.group(1);
                    JSONObject jo = JSON.parseObject(new String(Base64Util.decode(code.getBytes())));

                    QuickBean result = new QuickBean();
                    result.msg = jo.getString("msg");
                    result.title = jo.getString("title");
                    // Re-encodes only the inner "qrcode" value, not the whole payload. If that key
                    // is missing, jo.get returns null, toString throws, and exec returns null.
                    result.qrcode = new String(Base64Util.encode(jo.get("qrcode").toString().getBytes()));

                    JSONObject qrc = jo.getJSONObject("qrcode");
                    result.coid = qrc.getString("coid");
                    result.type = qrc.getString("t");
                    result.value = qrc.getString("c");
                    result.uid = qrc.getString("uid");
                    result.utype = qrc.getString("utype");
                    bean = result;
                }
            }
        }catch (Exception e){
            System.out.println(e.getMessage());
        }

        return bean;
    }

    /**
     * Decodes the Base64 JSON from QRCodeUtil and nests it as an object under "qrcode" beside
     * "msg" and "title". It then serializes and Base64-encodes the whole object. It returns "" for
     * empty content or any exception. Both getBytes calls and new String use the platform default
     * charset.
     */
    private static String buildEncodedContent(String message, String buttonText, String coid, QRCodeUtil.Type type,
                                       String uid, String utype, String value) {
        String cont = "";

        try {

            cont = QRCodeUtil.getQrCodeContent(coid, type, uid, utype, value);
            if(cont == null || cont.isEmpty())
                return "";

            JSONObject qrc = JSON.parseObject(new String(Base64Util.decode(cont.getBytes())));

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("qrcode", qrc);
            jsonObject.put("msg", message);
            jsonObject.put("title", buttonText);

            cont = jsonObject.toJSONString();

            cont = new String(Base64Util.encode(cont.getBytes()));
        }catch (Exception e){
            cont = "";
        }

        return cont;
    }

    /**
     * Produces the tagged line, a newline, then the payload as the last line, which is the shape
     * exec's pattern expects. A newline inside nickname or name would push the tag off the
     * second-to-last line and make the text unparseable. Unlisted types give "".
     */
    private static String buildShareText(QRCodeUtil.Type type, String nickname, String name, String encodedCont) {

        String message = "";
        if (type == QRCodeUtil.Type.IMGROUP)
            message = String.format("【国聘】%s邀请您加入群“%s”，复制全文后，打开国聘APP即可\n%s", nickname, name, encodedCont);
        else if (type == QRCodeUtil.Type.IM2C)
            message = String.format("【国聘】与%s聊天，复制全文后，打开国聘APP即可\n%s", nickname, encodedCont);
        else if (type == QRCodeUtil.Type.JOB)
            message = String.format("【国聘】%s给您推荐了职位“%s”，复制全文后，打开国聘APP即可\n%s", nickname, name, encodedCont);
        else if (type == QRCodeUtil.Type.COMPANY)
            message = String.format("【国聘】%s给您推荐了单位“%s”，复制全文后，打开国聘APP即可\n%s", nickname, name, encodedCont);
        else if (type == QRCodeUtil.Type.MEETING)
            message = String.format("【国聘】%s，复制全文后，打开国聘APP即可\n%s", name, encodedCont);
        else if (type == QRCodeUtil.Type.AUTH)
            message = String.format("【国聘】实名认证，复制全文后，打开国聘APP即可\n%s", encodedCont);
        else if (type == QRCodeUtil.Type.RESUME)
            message = String.format("【国聘】查看简历，复制全文后，打开国聘APP即可\n%s", encodedCont);
        else if (type == QRCodeUtil.Type.URL || type == QRCodeUtil.Type.URLOPEN)
            message = String.format("【国聘】查看网页，复制全文后，打开国聘APP即可\n%s", encodedCont);
        else if(type == QRCodeUtil.Type.HOMEPAGE)
            message = String.format("【国聘】长按复制全文，打开国聘APP，查看%s的%s。\n%s", nickname, name, encodedCont);
        else if(type == QRCodeUtil.Type.LIVE)
            message = String.format("【国聘】长按复制全文，打开国聘APP，查看%s的直播。\n%s", nickname, encodedCont);

        return message;
    }

    /**
     * Sends empty uid, utype and value to the QR content. name serves as both the message value
     * and the share-text name.
     */
    public static String getQuickContent(String coid, QRCodeUtil.Type type, String nickname, String name) {

        String cont = "";
        try {

            // 获取文案
            String message = buildMessage(type, nickname, name);

            // 获取按钮
            String buttonText = getButtonText(type);

            // 编码内容
            String encodedCont = buildEncodedContent(message, buttonText, coid, type, "", "", "");

            cont = buildShareText(type, nickname, name, encodedCont);
        }catch (Exception e){}

        return cont;
    }

    /**
     * Runs exec on a fixed sample and prints its fields, or "null" when parsing fails.
     */
    public static void main(String[] args){

        QuickBean bean = QuickUtil.exec("【国聘】「张小明给您推荐了职位“C++程序员”」复制全文打开国聘APP快速查看\neyJtc2ciOiLmnY7kvbPkvbPnu5nmgqjmjqjojZDkuobogYzkvY0gQysr56iL5bqP5ZGYIiwicXJjb2RlIjp7ImMiOiI0MjY1MDQ3NzYwMjgwNDg0NSIsInQiOiJqb2IifSwidGl0bGUiOiLmn6XnnIvor6bmg4UifQ==");
        if(bean != null) {
            System.out.println(bean.getMsg());
            System.out.println(bean.getQrcode());
            System.out.println(bean.getTitle());
        }
        else
            System.out.println("null");
    }

    /**
     * value goes only to the QR content, while name feeds buildMessage. For LIVE, the payload
     * "msg" is therefore name and not value.
     */
    public static String getQuickContent(String coid, QRCodeUtil.Type type, String uid, String utype, String value,
                                         String nickname, String name) {

        String cont = "";
        try {

            // 获取文案
            String message = buildMessage(type, nickname, name);

            // 获取按钮
            String buttonText = getButtonText(type);

            // 编码内容
            String encodedCont = buildEncodedContent(message, buttonText, coid, type, uid, utype, value);

            cont = buildShareText(type, nickname, name, encodedCont);
        }catch (Exception e){}

        return cont;
    }

    /**
     * Fields filled by exec. qrcode holds the re-encoded inner object.
     */
    public static class QuickBean{

        // 分享文案
        String msg;
        // Base64 编码的二维码内容
        String qrcode;
        // 按钮文字
        String title;

        /**
         * These come from the inner object's keys "coid", "t", "c", "uid" and "utype" in that
         * order.
         */
        public String coid;
        public String type;
        public String uid;
        public String utype;
        public String value;


        public String getMsg() {
            return msg;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getTitle() {
            return title;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
