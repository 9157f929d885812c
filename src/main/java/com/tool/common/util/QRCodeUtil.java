package com.tool.common.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.tool.common.manager.PageJumpManager;
import com.tool.common.routerservice.AppRouterService;
import com.tool.common.routerservice.LiveRouterService;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

/**
 * The app's QR codes: what one holds (Base64 of a JSON object whose "t" is the {@link Type},
 * "c" the value, and "coid", "uid", "utype" the company, user and user type), drawing them, and
 * opening what a scanned one points at.
 */
public final class QRCodeUtil {

    /** What a QR code opens; code is its "t" value. */
    public enum Type {
        JOB("job"),
        COMPANY("company"),
        RESUME("resume"),
        HOMEPAGE("homepage"),
        IM2C("im2c"),
        IMGROUP("imgroup"),
        LIVE("live"),
        MEETING("meeting"),
        AUTH("auth"),
        URL("url"),
        URLOPEN("urlopen");

        private final String code;

        Type(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    private QRCodeUtil() {
    }

    /** The type of a "t" value; null when it names none. */
    public static Type getType(String code) {
        for (Type type : Type.values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }

    /** The content of a QR code that opens the value (a job, group, user...). */
    public static String getQrCodeContent(String value, Type type) {
        return getQrCodeContent(value, type, "", "", "");
    }

    /**
     * The content of a QR code: Base64 of its JSON; "" when it cannot be made. The callers give
     * what it opens first (a job, user, group, live) and its company last.
     */
    public static String getQrCodeContent(String value, Type type, String uid, String utype, String coid) {
        try {
            JSONObject json = new JSONObject();
            json.put("coid", coid == null ? "" : coid);
            json.put("t", type == null ? "" : type.code);
            json.put("c", value == null ? "" : value);
            json.put("uid", uid == null ? "" : uid);
            json.put("utype", utype == null ? "" : utype);
            return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (JSONException e) {
            return "";
        }
    }

    /** The QR code of the content, black on white; null for no content. */
    public static Bitmap createQRCode(String content, int width, int height) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    /** A square QR code of the content with the logo in its middle, a fifth of its size. */
    public static Bitmap createQRCodeWithLogo(String content, int size, Bitmap logo) {
        Bitmap code = createQRCode(content, size, size);
        if (code == null || logo == null) {
            return code;
        }
        int logoSize = size / 5;
        int left = (size - logoSize) / 2;
        Canvas canvas = new Canvas(code);
        canvas.drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        return code;
    }

    /**
     * Opens what the scanned content points at: a web page, a job, a chat, a group, a home page,
     * a live stream, a video interview, a resume or a sign-in on another device. False when the
     * content is no code of the app.
     */
    public static boolean exec(Activity activity, String qrcode) {
        if (activity == null || TextUtils.isEmpty(qrcode)) {
            return false;
        }
        JSONObject json;
        try {
            json = new JSONObject(new String(Base64.decode(qrcode, Base64.DEFAULT), StandardCharsets.UTF_8));
        } catch (JSONException | IllegalArgumentException e) {
            return false;
        }
        Type type = getType(json.optString("t"));
        String value = json.optString("c");
        if (type == null) {
            return false;
        }
        AppRouterService router = AppRouterService.Companion.getAppRouterService();
        switch (type) {
            case URL:
            case URLOPEN:
                if (router != null) {
                    router.openWebPage(activity, value);
                }
                break;
            case JOB:
                if (router != null) {
                    router.openJobDetailPage(activity, value);
                }
                break;
            case IM2C:
                if (router != null) {
                    router.sendC2CChat(value, "", true);
                }
                break;
            case IMGROUP:
                if (router != null) {
                    router.sendGroupChat(value, "", true);
                }
                break;
            case MEETING:
                if (router != null) {
                    router.openInterviewEntryPage(activity, value);
                }
                break;
            case AUTH:
                if (router != null) {
                    router.openQRLoginPage(activity, value);
                }
                break;
            case RESUME:
                if (router != null) {
                    router.openBrowseResume(activity, value);
                }
                break;
            case HOMEPAGE:
                PageJumpManager.Mine.Companion.openHomePage(value, json.optString("utype"));
                break;
            case COMPANY:
                PageJumpManager.Mine.Companion.openHomePage(json.optString("coid"), "company");
                break;
            case LIVE:
                LiveRouterService live = LiveRouterService.Companion.getService();
                if (live != null) {
                    live.startWatchLivePage(activity, value);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
