package com.norvozo.app.base.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.norvozo.util_base_module.utils.BitmapUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * RE编辑器
 */
public class RichEditorWebview extends WebView {

    /**
     * Prefixes of the navigation URLs the page uses to report text and formatting state;
     * shouldOverrideUrlLoading matches them only at the start of the URL.
     */
    public static final String CALLBACK_SCHEME = "re-callback://";
    public static final String STATE_SCHEME = "re-state://";
    private static final String EDITOR_URL = "file:///android_asset/editor.html";
    private OnDecorationStateListener decorationStateListener;
    private OnTextChangeListener textChangeListener;
    private OnScrollChangeListener scrollChangeListener;
    /**
     * Last text reported by the page, with the callback scheme removed.
     */
    private String text;

    public RichEditorWebview(Context context) {
        this(context, null);
    }


    public RichEditorWebview(Context context, AttributeSet attrs) {
        // Delegates with the platform WebView style so theme attributes apply as they would for a
        // plain WebView.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public RichEditorWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // Applies the XML android:gravity attribute to the page as a text or vertical alignment.
        initAlignment(context, attrs);
    }

    /**
     * 初始化对齐方式
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    private void initAlignment(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.gravity
        });
        // -1 when the attribute is not set, which matches no case. Only these exact values are
        // handled, so a combination such as LEFT|TOP applies nothing.
        int gravity = attributes.getInt(0, -1);
        switch (gravity) {
            case Gravity.LEFT:
                exec("javascript:RE.setTextAlign(\"left\")");
                break;
            case Gravity.RIGHT:
                exec("javascript:RE.setTextAlign(\"right\")");
                break;
            case Gravity.TOP:
                exec("javascript:RE.setVerticalAlign(\"top\")");
                break;
            case Gravity.BOTTOM:
                exec("javascript:RE.setVerticalAlign(\"bottom\")");
                break;
            case Gravity.CENTER_VERTICAL:
                exec("javascript:RE.setVerticalAlign(\"middle\")");
                break;
            case Gravity.CENTER_HORIZONTAL:
                exec("javascript:RE.setTextAlign(\"center\")");
                break;
            // CENTER already contains the CENTER_VERTICAL bits, so this case equals Gravity.CENTER
            // and sets both alignments.
            case Gravity.CENTER | Gravity.CENTER_VERTICAL:
                exec("javascript:RE.setVerticalAlign(\"middle\")");
                exec("javascript:RE.setTextAlign(\"center\")");
                break;
        }
        // Returns the TypedArray to the framework; it must not be read after this.
        attributes.recycle();
    }

    /**
     * html回调处理
     *
     * @param url url
     */
    private void handleCallback(String url) {
        text = url.replaceFirst(CALLBACK_SCHEME, "");
        if (textChangeListener != null) {
            textChangeListener.onTextChange(text);
        }
    }

    public void backupRange() {
        exec("javascript:RE.backupRange();");
    }

    public void clearFocusEditor() {
        exec("javascript:RE.blurFocus();");
    }

    /**
     * Factory for the client that handles the callback schemes; subclasses can return their own
     * EditorWebViewClient subclass.
     */
    protected EditorWebViewClient createWebviewClient() {
        return new EditorWebViewClient();
    }

    /**
     * Single path for fire-and-forget scripts; as a protected method a subclass can override it to
     * change how commands are run.
     */
    protected void exec(String url) {
        runScript(url);
    }

    public void focusEditor() {
        requestFocus();
        exec("javascript:RE.editorFocus();");
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void getAllParams(JSCallback callback) {
       // The callback receives the result as the JSON-encoded string evaluateJavascript produces,
       // so a returned string arrives wrapped in double quotes.
       evaluateJavascript("javascript:RE.getAndroidAllParams();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                callback.callBack(s);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void getContentState(JSCallback callback) {
        evaluateJavascript("javascript:RE.getAndroidContentState();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                callback.callBack(s);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void getEncodeHtml(JSCallback callback) {
        evaluateJavascript("javascript:RE.getEncodeHtml();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                callback.callBack(s);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void getEncodeTitle(JSCallback callback) {
        evaluateJavascript("javascript:RE.EncodeTitle();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                callback.callBack(s);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void getHtml(JSCallback callback) {
        evaluateJavascript("javascript:RE.getHtml();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                callback.callBack(s);
            }
        });
    }

    public void getPreviewHtml(JSCallback callback) {
        // Below KitKat nothing runs and the callback is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript("javascript:RE.getPreviewHtml();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    callback.callBack(s);
                }
            });
        }
    }

    public void insertAddress(String url, String summary, String menuid) {
        // Each insert runs RE.prepareInsert first, as a separate script submitted earlier, so the
        // insert command follows it.
        exec("javascript:RE.prepareInsert();");
        // Arguments sit in single-quoted literals, so each one is escaped; a null argument becomes
        // the text null through String.valueOf.
        exec("javascript:RE.insertAddress('" + escapeJsString(url) + "', '" + escapeJsString(summary) + "', '" + escapeJsString(menuid) + "');");
    }

    public void insertAudio(String url, String menuid, String summary) {
        exec("javascript:RE.prepareInsert();");
        exec("javascript:RE.insertAudio('" + escapeJsString(url) + "', '" + escapeJsString(menuid) + "', '" + escapeJsString(summary) + "');");
    }

    public void insertImageBase64String(String imgBase64, String summary) {
        exec("javascript:RE.prepareInsert();");
        exec("javascript:RE.insertImageBase64String('" + escapeJsString(imgBase64) + "', '" + escapeJsString(summary) + "');");
    }

    public void insertLink(String href, String title) {
        exec("javascript:RE.prepareInsert();");
        exec("javascript:RE.insertLinkTitle('" + escapeJsString(href) + "', '" + escapeJsString(title) + "');");
    }

    public void insertSuccessReplaceImg(String url) {
        exec("javascript:RE.prepareInsert();");
        exec("javascript:RE.insertImages('" + escapeJsString(url) + "');");
    }

    public void insertVideo(String url, String menuid) {
        exec("javascript:RE.prepareInsert();");
        exec("javascript:RE.insertVideo('" + escapeJsString(url) + "', '" + escapeJsString(menuid) + "');");
    }

    public void loadCSS(String cssFile) {
        // Builds a self-invoking function that appends a stylesheet link to the page head; the
        // path is escaped because it sits in a double-quoted literal.
        String jsCSSImport = "(function() {"
                + "    var head  = document.getElementsByTagName(\"head\")[0];"
                + "    var link  = document.createElement(\"link\");"
                + "    link.rel  = \"stylesheet\";"
                + "    link.type = \"text/css\";"
                + "    link.href = \"" + escapeJsString(cssFile) + "\";"
                + "    link.media = \"all\";"
                + "    head.appendChild(link);" + "}) ();";
        exec("javascript:" + jsCSSImport);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a listener nothing is measured.
        if (scrollChangeListener == null) {
            return;
        }
        //判断页面是否加载到最后
        if (Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY())) < 1) {
            // The end is reached when the scaled content height is within 1 px of the visible
            // bottom, e.g. content 1000 at scale 2 is 2000, and height 800 with scrollY 1200
            // reaches it. End and top are exclusive, and onScrollChanged is always reported
            // afterwards.
            scrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else if (getScrollY() == 0) {
            // Checked only when the end test fails.
            scrollChangeListener.onPageTop(l, t, oldl, oldt);
        }
        scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
    }

    public void redo() {
        exec("javascript:RE.redo();");
    }

    public void removeFormat() {
        exec("javascript:RE.removeFormat();");
    }

    public void removeImg(String url) {
        exec("javascript:RE.prepareInsert();");
        exec("javascript:RE.removeImg('" + escapeJsString(url) + "');");
    }

    public void setAlignCenter() {
        exec("javascript:RE.setJustifyCenter();");
    }

    public void setAlignLeft() {
        exec("javascript:RE.setJustifyLeft();");
    }

    public void setAlignRight() {
        exec("javascript:RE.setJustifyRight();");
    }

    public void setAudioTitle(String url, String s) {
        exec("javascript:RE.prepareInsert();");
        exec("javascript:RE.setAudioTitle('" + escapeJsString(url) + "', '" + escapeJsString(s) + "');");
    }

    @Override
    public void setBackground(Drawable background) {
        // The drawable is sent to the page as a base64 data URI labelled image/png, and the bitmap
        // is recycled once encoded since only the string is used; super is not called, so the view
        // itself gets no background drawable.
        Bitmap drawableBitmap = BitmapUtil.toBitmap(background);
        String base64Bitmap = BitmapUtil.toBase64(drawableBitmap);
        drawableBitmap.recycle();
        exec("javascript:RE.setBackgroundImage('url(data:image/png;base64," + base64Bitmap + ")');");
    }

    @Override
    public void setBackgroundColor(int colorInt) {
        // Colours, unlike drawables, are applied to the view itself and not sent to the page.
        super.setBackgroundColor(colorInt);
    }

    @Override
    public void setBackgroundResource(int resId) {
        // Same as setBackground, but the bitmap is decoded from a resource id.
        Bitmap drawableBitmap = BitmapUtil.decodeResource(getContext(), resId);
        String base64Bitmap = BitmapUtil.toBase64(drawableBitmap);
        drawableBitmap.recycle();
        exec("javascript:RE.setBackgroundImage('url(data:image/png;base64," + base64Bitmap + ")');");
    }

    public void setBlockquote() {
        exec("javascript:RE.setBlockquote();");
    }

    public void setBold() {
        exec("javascript:RE.setBold();");
    }

    public void setBullets() {
        exec("javascript:RE.setBullets();");
    }

    public void setCurrentPlayAudio(String url) {
        // Uses the WEBJS object rather than RE.
        exec("javascript:WEBJS.setCurrentPlayAudio('" + escapeJsString(url) + "');");
    }

    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setEditorFontColor(int color) {
        // toHexColor drops the alpha byte, so the page gets a #RRGGBB value.
        exec("javascript:RE.setBaseTextColor('" + toHexColor(color) + "');");
    }

    public void setEditorFontSize(int px) {
        // The size is sent as a CSS length with a px suffix, e.g. 16 becomes '16px'.
        exec("javascript:RE.setBaseFontSize('" + px + "px');");
    }

    public void setEditorHeight(int px) {
        exec("javascript:RE.setHeight('" + px + "px');");
    }

    public void setEditorWidth(int px) {
        exec("javascript:RE.setWidth('" + px + "px');");
    }

    public void setFontSize(String s) {
        exec("javascript:RE.setFontSize('" + escapeJsString(s) + "');");
    }

    public void setHeading(int heading) {
        // The level is sent as a quoted string, e.g. 2 becomes '2'.
        exec("javascript:RE.setHeading('" + heading + "');");
    }

    public void setHideTitle() {
        try {
            exec("javascript:RE.hideTitle();");
        } catch (Exception e) {
        }
    }

    public void setHtml(String s) {
        try {
            // Null is treated as empty content; only CRLF pairs are removed here, while lone line
            // breaks are escaped by escapeJsString. Exceptions are swallowed without any report.
            if (s == null) {
                s = "";
            }
            s = s.replace("\r\n", "");
            exec("javascript:WEBJS.setHtml('" + escapeJsString(s) + "');");
        } catch (Exception e) {
        }
    }

    public void setHtmlAndStatus(String s, String url) {
        try {
            if (s == null) {
                s = "";
            }
            s = s.replace("\r\n", "");
            exec("javascript:WEBJS.setHtml('" + escapeJsString(s) + "');");
            // Sets the content first, then the playing-audio marker, as two scripts in that order.
            exec("javascript:WEBJS.setCurrentPlayAudio('" + escapeJsString(url) + "');");
        } catch (Exception e) {
        }
    }

    public void setIndent() {
        exec("javascript:RE.setIndent();");
    }

    public void setInputEnabled(Boolean inputEnabled) {
        // The Boolean is concatenated as a bare literal, true or false; null yields null.
        exec("javascript:RE.setInputEnabled(" + inputEnabled + ")");
    }

    public void setItalic() {
        exec("javascript:RE.setItalic();");
    }

    public void setJsCallBack(String jsName, String s) {
        // jsName is inserted as-is as the function expression and only the argument is escaped, so
        // jsName must be a callable expression in the page.
        exec("javascript:" + jsName + "('" + escapeJsString(s) + "');");
    }

    public void setNumbers() {
        exec("javascript:RE.setNumbers();");
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        decorationStateListener = listener;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setOutdent() {
        exec("javascript:RE.setOutdent();");
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // Padding is applied both to the view and, in px, to the page.
        exec("javascript:RE.setPadding('" + left + "px', '" + top + "px', '" + right + "px', '" + bottom + "px');");
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        // Start and end are mapped to left and right with no layout-direction check.
        setPadding(start, top, end, bottom);
    }

    public void setPlaceholder(String placeholder) {
        exec("javascript:RE.setPlaceholder('" + escapeJsString(placeholder) + "');");
    }

    public void setStrikeThrough() {
        exec("javascript:RE.setStrikeThrough();");
    }

    public void setSubscript() {
        exec("javascript:RE.setSubscript();");
    }

    public void setSuperscript() {
        exec("javascript:RE.setSuperscript();");
    }

    public void setTextBackgroundColor(int color) {
        exec("javascript:RE.prepareInsert();");
        exec("javascript:RE.setTextBackgroundColor('" + toHexColor(color) + "');");
    }

    public void setTextColor(String textColor) {
        exec("javascript:RE.setTextColor('" + escapeJsString(textColor) + "');");
    }

    public void setTitle(String title) {
        try {
            exec("javascript:RE.setTitle('" + escapeJsString(title) + "');");
        } catch (Exception e) {
        }
    }

    public void setTitleFocus() {
        exec("javascript:RE.setTitleFocus();");
    }

    public void setUnderline() {
        exec("javascript:RE.setUnderline();");
    }

    public void setUserInfo(String userInfo) {
        exec("javascript:WEBJS.setUserInfo('" + escapeJsString(userInfo) + "');");
    }

    public void undo() {
        exec("javascript:RE.undo();");
    }

    private String toHexColor(int color) {
        // Masks off the alpha byte and formats six upper-case hex digits, e.g. 0xFF3366CC gives
        // #3366CC and 0x80000000 gives #000000.
        return String.format("#%06X", (0xFFFFFF & color));
    }

    private static String escapeJsString(String value) {
        String source = String.valueOf(value);
        StringBuilder sb = new StringBuilder(source.length() + 16);
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                case '<':
                    sb.append("\\u003C");
                    break;
                case '%':
                    sb.append("\\u0025");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    private void runScript(String script) {
        // evaluateJavascript runs on KitKat and later; older versions load the script as a URL.
        // The javascript: prefix that every caller adds is needed for that URL path, and under
        // evaluateJavascript it parses as a statement label and has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(script, null);
        } else {
            this.loadUrl(script);
        }
    }

    private void handleStateChange(String text) {
        // Upper-cased so the text can be matched against enum names.
        String states = text.replaceFirst(STATE_SCHEME, "").toUpperCase(Locale.ENGLISH);
        List<Type> types = new ArrayList<>();
        // A type is reported when its name occurs anywhere in the state text, e.g. bold,h2 becomes
        // BOLD,H2 and yields BOLD and H2.
        for (Type type : Type.values()) {
            if (TextUtils.indexOf(states, type.name()) != -1) {
                types.add(type);
            }
        }

        if (decorationStateListener != null) {
            // The listener gets the upper-cased text as well as the matched types.
            decorationStateListener.onStateChangeListener(states, types);
        }
    }

    public interface OnDecorationStateListener {

        void onStateChangeListener(String text, List<Type> types);

    }

    /**
     * Formatting states the page can report; they are matched by name in handleStateChange, so a
     * constant's spelling must equal the text the page sends.
     */
    public enum Type {
        BOLD,
        ITALIC,
        SUBSCRIPT,
        SUPERSCRIPT,
        STRIKETHROUGH,
        UNDERLINE,
        H1,
        H2,
        H3,
        H4,
        H5,
        H6,
        ORDEREDLIST,
        UNORDEREDLIST,
        JUSTIFYCENTER,
        JUSTIFYFULL,
        JUSTUFYLEFT,
        JUSTIFYRIGHT
    }

    /**
     * Callbacks from onScrollChanged; at most one of onPageEnd and onPageTop fires per scroll, and
     * it is always followed by onScrollChanged.
     */
    public interface OnScrollChangeListener {

        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    /**
     * Receives script results from the getters.
     */
    public interface JSCallback{
        void callBack(String result);
    }

    /**
     * Routes the page's scheme-prefixed navigations to the handlers; onPageFinished does nothing.
     */
    protected class EditorWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String decode;
            try {
                // Decoding happens before the scheme test so the handlers get readable text; a
                // malformed escape makes the method return false and lets the WebView load the URL
                // itself.
                decode = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // No handling
                return false;
            }

            // Schemes are matched on the raw URL at position 0, and both are consumed by returning
            // true so the WebView does not navigate.
            if (TextUtils.indexOf(url, CALLBACK_SCHEME) == 0) {
                handleCallback(decode);
                return true;
            } else if (TextUtils.indexOf(url, STATE_SCHEME) == 0) {
                handleStateChange(decode);
                return true;
            }
            // Any other URL gets the default WebViewClient behaviour.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }


}
