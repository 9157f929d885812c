/*
 * Drives a JavaScript rich-text editor running inside this WebView. Nearly every public method
 * builds a "javascript:" call on the page's RE or WEBJS object and sends it through runScript to
 * evaluate, which picks evaluateJavascript or loadUrl depending on the API level. String arguments
 * pass through escapeJs so they can sit inside single-quoted JS literals without ending them, and
 * colors pass through toHexColor. Methods that read content instead call evaluateJavascript with a
 * ValueCallback and hand the result to a ContentCallback later, on the UI thread. Many insert and
 * edit commands first send RE.prepareInsert as a separate script.
 */
package com.norvozo.app.longArticle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.norvozo.app.utils.FileBytesUtils;

/**
 * Function : 自定义webview，实现富文本编辑
 */

public class RichEditorWebview extends WebView {

    /**
     * Uses the platform webViewStyle default attribute, so inflating from XML gets standard
     * WebView styling.
     */
    public RichEditorWebview(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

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
        JUSTIFYRIGHT,

    }

    @SuppressLint("SetJavaScriptEnabled")
    public RichEditorWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        // super must run first; the scrollbar and gravity calls below act on the fully constructed
        // WebView.
        super(context, attrs, defStyleAttr);

        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);

        applyGravity(context, attrs);
    }

    /**
     * Reads only android:gravity. When the attribute is absent the -1 default matches no case, so
     * nothing is sent. The switch compares the whole int, so a combined value such as TOP|LEFT
     * matches no case and is ignored. CENTER (CENTER_VERTICAL|CENTER_HORIZONTAL) has its own case
     * that sends both alignment calls.
     */
    private void applyGravity(Context context, AttributeSet attrs) {
        TypedArray gravity = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.gravity});
        switch (gravity.getInt(0, -1)) {
            case Gravity.TOP:
                runScript("javascript:RE.setVerticalAlign(\"top\")");
                break;
            case Gravity.BOTTOM:
                runScript("javascript:RE.setVerticalAlign(\"bottom\")");
                break;
            case Gravity.CENTER_VERTICAL:
                runScript("javascript:RE.setVerticalAlign(\"middle\")");
                break;
            case Gravity.LEFT:
                runScript("javascript:RE.setTextAlign(\"left\")");
                break;
            case Gravity.RIGHT:
                runScript("javascript:RE.setTextAlign(\"right\")");
                break;
            case Gravity.CENTER_HORIZONTAL:
                runScript("javascript:RE.setTextAlign(\"center\")");
                break;
            case Gravity.CENTER:
                runScript("javascript:RE.setVerticalAlign(\"middle\")");
                runScript("javascript:RE.setTextAlign(\"center\")");
                break;
        }
        // Returns the TypedArray to the framework pool; it must not be read after this.
        gravity.recycle();
    }

    /**
     * Masks off the alpha byte and prints six uppercase hex digits, so alpha is lost: 0x80FF0000
     * becomes 0xFF0000, then "#FF0000".
     */
    private String toHexColor(int color) {
        return String.format("#%06X", (0xFFFFFF & color));
    }

    private static String escapeJs(String value) {
        String text = String.valueOf(value);
        // The extra 16 chars leave room for a few escapes before the builder has to grow.
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\u003C"); break;
                case '>': sb.append("\\u003E"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04X", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /**
     * On API 19 (KITKAT) and later, evaluateJavascript runs the script and its result is dropped;
     * earlier versions run it by loading a javascript: URL. With evaluateJavascript, the leading
     * "javascript:" is parsed by JS as a statement label, so the same string works on both paths.
     */
    private void evaluate(String js) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(js, null);
        } else {
            loadUrl(js);
        }
    }


    public void setOnDecorationChangeListener(DecorationChangeListener listener) {

    }

    public void setOnTextChangeListener(TextChangeListener listener) {

    }

    public void undo() {
        runScript("javascript:RE.undo();");
    }

    public void backupRange() {
        runScript("javascript:RE.backupRange();");
    }

    /**
     * runscript
     */
    protected void runScript(final String uri) {
        // Every editor command passes through here, so a subclass can override runScript to
        // intercept or log them all.
        evaluate(uri);
    }

    // 接收 JS 返回的结果
    public interface ContentCallback {
        /**
         * Receives the value as evaluateJavascript delivers it, JSON-encoded: a JS string arrives
         * wrapped in quotes with its escapes, and undefined or null arrive as "null".
         */
        void onResult(String content);
    }

    // 返回所有参数
    @RequiresApi
    public void fetchAllParams(final ContentCallback callback) {
        // Calls evaluateJavascript directly, with no pre-KitKat fallback. The callback must be
        // non-null because onResult is invoked unconditionally.
        evaluateJavascript("javascript:RE.getAndroidAllParams();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                callback.onResult(value);
            }
        });
    }

    // 返回内容状态
    @RequiresApi
    public void fetchContentState(final ContentCallback callback) {
        evaluateJavascript("javascript:RE.getAndroidContentState();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                callback.onResult(value);
            }
        });

    }

    /**
     * Function : 插入地址
     */
    public void insertAddress(String serviceUrl, String urlId, String urlName) {
        // The prepare call and the insert are queued as two scripts on the same WebView, so the
        // insert runs after RE.prepareInsert.
        runScript("javascript:RE.prepareInsert();");
        // Each argument is escaped separately and wrapped in single quotes; a name of Tom's is
        // sent as 'Tom\'s'.
        runScript("javascript:RE.insertAddress('" + escapeJs(serviceUrl) + "', '" + escapeJs(urlId) + "', '" + escapeJs(urlName) + "');");
    }

    @RequiresApi
    public void getEncodeHtml(final ContentCallback callback) {
        evaluateJavascript("javascript:RE.getEncodeHtml();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                callback.onResult(value);
            }
        });
    }

    @RequiresApi
    public void getEncodeTitle(final ContentCallback callback) {
        evaluateJavascript("javascript:RE.EncodeTitle();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                callback.onResult(value);
            }
        });
    }

    @RequiresApi
    public void getHtml(final ContentCallback callback) {
        evaluateJavascript("javascript:RE.getHtml();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                callback.onResult(value);
            }
        });
    }

    /**
     * Below KitKat nothing is evaluated, and the callback is never called.
     */
    public void getPreviewHtml(final ContentCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript("javascript:RE.getPreviewHtml();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    callback.onResult(value);
                }
            });
        }
    }

    public void insertAudio(String serviceUrl, String audioId, String audioName) {
        runScript("javascript:RE.prepareInsert();");
        runScript("javascript:RE.insertAudio('" + escapeJs(serviceUrl) + "', '" + escapeJs(audioId) + "', '" + escapeJs(audioName) + "');");
    }

    public void insertLinkTitle(String title, String url) {
        runScript("javascript:RE.prepareInsert();");
        runScript("javascript:RE.insertLinkTitle('" + escapeJs(title) + "', '" + escapeJs(url) + "');");
    }

    public void insertImages(String images) {
        runScript("javascript:RE.prepareInsert();");
        runScript("javascript:RE.insertImages('" + escapeJs(images) + "');");
    }

    public void insertVideo(String serviceUrl, String name) {
        runScript("javascript:RE.prepareInsert();");
        runScript("javascript:RE.insertVideo('" + escapeJs(serviceUrl) + "', '" + escapeJs(name) + "');");
    }

    public void redo() {
        runScript("javascript:RE.redo();");
    }


    public void removeImage(String id) {
        runScript("javascript:RE.prepareInsert();");
        runScript("javascript:RE.removeImg('" + escapeJs(id) + "');");
    }

    public void justifyCenter() {
        runScript("javascript:RE.setJustifyCenter();");
    }

    public void justifyLeft() {
        runScript("javascript:RE.setJustifyLeft();");
    }

    public void justifyRight() {
        runScript("javascript:RE.setJustifyRight();");
    }

    public void setAudioTitle(String id, String title) {
        runScript("javascript:RE.prepareInsert();");
        runScript("javascript:RE.setAudioTitle('" + escapeJs(id) + "', '" + escapeJs(title) + "');");
    }

    public void setBackground(String color) {
        // The argument is escaped and placed inside a CSS url(...) as the page's background image.
        runScript("javascript:RE.setBackgroundImage('url(" + escapeJs(color) + ")');");
    }

    public void bold() {
        runScript("javascript:RE.setBold();");
    }

    @Override
    public void setBackground(Drawable drawable) {
        // Does not call super, so the native view background stays as it was. The drawable is
        // rendered to a bitmap and embedded as a PNG data URI. The bitmap is recycled right after
        // encoding because only the string is used afterwards.
        Bitmap bitmap = FileBytesUtils.drawableToBitmap(drawable);
        String strImg = FileBytesUtils.bitmapToBase64(bitmap);
        bitmap.recycle();
        runScript("javascript:RE.setBackgroundImage('url(data:image/png;base64," + strImg + ")');");
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only the native view color changes; nothing is sent to the page.
        // setEditorBackgroundColor routes here.
        super.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(int resid) {
        // Same path as setBackground(Drawable), but the bitmap is loaded from a resource id.
        Bitmap bitmap = FileBytesUtils.resourceToBitmap(getContext(),resid);
        String strImg = FileBytesUtils.bitmapToBase64(bitmap);
        bitmap.recycle();
        runScript("javascript:RE.setBackgroundImage('url(data:image/png;base64," + strImg + ")');");
    }

    public void setCurrentPlayAudio(String serviceUrl) {
        // Goes to the WEBJS object rather than RE.
        runScript("javascript:WEBJS.setCurrentPlayAudio('" + escapeJs(serviceUrl) + "');");
    }

    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
    }


    public void setEditorFontColor(int color) {
        // Alpha is dropped by toHexColor, so translucent colors are sent as opaque.
        runScript("javascript:RE.setBaseTextColor('" + toHexColor(color) + "');");
    }

    public void setEditorFontSize(int px) {
        // Integer pixels need no escaping: 16 is sent as '16px'.
        runScript("javascript:RE.setBaseFontSize('" + px + "px');");
    }

    public void setEditorHeight(int px) {
        runScript("javascript:RE.setHeight('" + px + "px');");
    }

    public void setEditorWidth(int px) {
        runScript("javascript:RE.setWidth('" + px + "px');");
    }

    public void setFontSize(String fontSize) {
        runScript("javascript:RE.setFontSize('" + escapeJs(fontSize) + "');");
    }

    public void setHeading(int heading) {
        // The heading level is sent as a quoted string: 2 becomes '2'.
        runScript("javascript:RE.setHeading('" + heading + "');");
    }

    public void setHtml(String contents) {
        // A null value is treated as empty content, which clears the page through WEBJS.setHtml.
        if (contents == null) {
            contents = "";
        }
        try {
            // Only CRLF pairs are removed; a lone \n or \r stays and is escaped by escapeJs. Any
            // exception is swallowed, so a failure leaves the page unchanged with no report.
            contents = contents.replace("\r\n", "");
            runScript("javascript:WEBJS.setHtml('" + escapeJs(contents) + "');");
        } catch (Exception e) {
        }
    }

    public void setInputEnabled(Boolean inputEnabled) {
        // The Boolean is concatenated as true or false; a null Boolean prints as null, and the JS
        // call receives null.
        runScript("javascript:RE.setInputEnabled(" + inputEnabled + ")");
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // super runs first so the native padding still applies; the same values are then mirrored
        // into the page as CSS pixels.
        super.setPadding(left, top, right, bottom);
        runScript("javascript:RE.setPadding('" + left + "px', '" + top + "px', '" + right + "px', '" + bottom + "px');");

    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        // start is passed as left and end as right, whatever the layout direction.
        setPadding(start, top, end, bottom);
    }

    public void setPlaceholder(String placeholder) {
        runScript("javascript:RE.setPlaceholder('" + escapeJs(placeholder) + "');");
    }

    public void setTextBackgroundColor(int color) {
        // Runs RE.prepareInsert first, then sends the color as #RRGGBB with alpha dropped.
        runScript("javascript:RE.prepareInsert();");
        runScript("javascript:RE.setTextBackgroundColor('" + toHexColor(color) + "');");
    }

    public void setTextColor(String color) {
        runScript("javascript:RE.setTextColor('" + escapeJs(color) + "');");
    }

    public void setTitle(String title) {
        try {
            runScript("javascript:RE.setTitle('" + escapeJs(title) + "');");
        } catch (Exception e) {
        }
    }

    public void setUserInfo(String info) {
        runScript("javascript:WEBJS.setUserInfo('" + escapeJs(info) + "');");
    }

    public void bullets() {
        runScript("javascript:RE.setBullets();");
    }

    public void hideTitle() {
        try {
            runScript("javascript:RE.hideTitle();");
        } catch (Exception e) {
        }
    }

    public void playAudio(String serviceUrl, String name) {
        String text = serviceUrl;
        if (text == null) {
            text = "";
        }
        try {
            text = text.replace("\r\n", "");
            runScript("javascript:WEBJS.setCurrentPlayAudio('" + escapeJs(name) + "');");

        } catch (Exception e) {
        }
    }

    public void italic() {
        runScript("javascript:RE.setItalic();");
    }

    public void callJsFunction(String name, String args) {
        // name is inserted unescaped and must be a valid JS function expression; only args is
        // escaped, and it is passed as one string. Example: callJsFunction("RE.setTitle", "a'b")
        // runs javascript:RE.setTitle('a\'b');
        runScript("javascript:" + name + "('" + escapeJs(args) + "');");
    }

    public void numbers() {
        runScript("javascript:RE.setNumbers();");
    }

    public void focusTitle() {
        runScript("javascript:RE.setTitleFocus();");
    }

    public interface TextChangeListener {
        /**
         * The default no-op body lets implementers skip the method.
         */
        default void onTextChange(String text) {
        }
    }

    public interface DecorationChangeListener {
    }



}
