// Stand-in for ScrollRichEditor, the fork's subclass of richeditor-android's RichEditor
// (jp.wasabeef.richeditor), which no release holds: the served RichEditor with the fork's extra
// calls, done by script in the editor page: reading its text and whether it holds pictures,
// focus and style queries with callbacks, inserting full-width pictures and paragraphs, clearing
// headings, re-applying the chosen colours, and style-state reports with the colours.
package jp.wasabeef.richeditor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ScrollRichEditor extends RichEditor {
    /** Gives the editor's style state as JSON and reports selection changes to the bridge. */
    private static final String HOOK_JS = "(function(){"
            + "if(window.ScrollRE_state)return;"
            + "window.ScrollRE_state=function(){"
            + "var items=[];"
            + "['bold','italic','strikeThrough','underline','insertOrderedList','insertUnorderedList',"
            + "'justifyCenter','justifyFull','justifyLeft','justifyRight'].forEach(function(c){"
            + "if(document.queryCommandState(c))items.push(c);});"
            + "var fb=document.queryCommandValue('formatBlock');if(fb)items.push(fb);"
            + "return JSON.stringify({items:items,fore:document.queryCommandValue('foreColor'),"
            + "back:document.queryCommandValue('backColor'),text:String(window.getSelection())});};"
            + "document.addEventListener('selectionchange',function(){ScrollRE.onSelect(ScrollRE_state());});"
            + "RE.editor.addEventListener('keyup',function(){ScrollRE.onState(ScrollRE_state());});"
            + "RE.editor.addEventListener('click',function(){ScrollRE.onState(ScrollRE_state());});"
            + "})();";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnDecorationStateListener mDecorationListener;
    private Integer mTextColor;
    private Integer mTextBackgroundColor;

    /** Told the style state at the caret, with the text and background colours as #AARRGGBB. */
    public interface OnDecorationStateListener {
        void onSelectChangeListener(String text, List<Type> types, String foreColor, String bgColor);

        void onStateChangeListener(String text, List<Type> types, String foreColor, String bgColor);
    }

    public interface OnResultListener {
        void onResult(boolean result);
    }

    public interface OnContentListener {
        void onContent(String text, boolean hasImage);
    }

    public ScrollRichEditor(Context context) {
        this(context, null);
    }

    public ScrollRichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public ScrollRichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addJavascriptInterface(new Bridge(), "ScrollRE");
    }

    @Override
    protected EditorWebViewClient createWebviewClient() {
        return new EditorWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.evaluateJavascript(HOOK_JS, null);
            }
        };
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        mDecorationListener = listener;
    }

    /** Tells the listener the plain text of the editor and whether it holds any picture. */
    public void getTextContentAndIsHaveImage(final OnContentListener listener) {
        evaluateJavascript("JSON.stringify([RE.editor.innerText,RE.editor.getElementsByTagName('img').length>0])",
                value -> {
                    try {
                        JSONArray result = new JSONArray((String) new JSONTokener(value).nextValue());
                        listener.onContent(result.getString(0).trim(), result.getBoolean(1));
                    } catch (Exception e) {
                        listener.onContent("", false);
                    }
                });
    }

    /** Tells the listener whether the editor has the input focus. */
    public void isInputFocused(final OnResultListener listener) {
        evaluateJavascript("document.activeElement===RE.editor", value -> listener.onResult("true".equals(value)));
    }

    public void setBold(OnResultListener listener) {
        styleCommand("bold", listener);
    }

    public void setItalic(OnResultListener listener) {
        styleCommand("italic", listener);
    }

    public void setUnderline(OnResultListener listener) {
        styleCommand("underline", listener);
    }

    public void setStrikeThrough(OnResultListener listener) {
        styleCommand("strikeThrough", listener);
    }

    /** Applies the style where the editor has focus; the listener is told whether it did. */
    private void styleCommand(String command, final OnResultListener listener) {
        evaluateJavascript("(function(){var f=document.activeElement===RE.editor;"
                + "if(f)document.execCommand('" + command + "',false,null);return f;})()", value -> {
            if (listener != null) {
                listener.onResult("true".equals(value));
            }
            refreshQuery();
        });
    }

    @Override
    public void setTextColor(int color) {
        mTextColor = color;
        super.setTextColor(color);
    }

    @Override
    public void setTextBackgroundColor(int color) {
        mTextBackgroundColor = color;
        super.setTextBackgroundColor(color);
    }

    /** Applies the last chosen text colour again at the caret, for the text typed next. */
    public void refreshTextColor() {
        if (mTextColor != null) {
            exec("javascript:if(window.getSelection().isCollapsed)document.execCommand('foreColor',false,"
                    + JSONObject.quote(css(mTextColor)) + ");");
        }
    }

    /** Applies the last chosen background colour again at the caret, for the text typed next. */
    public void refreshTextBgColor() {
        if (mTextBackgroundColor != null) {
            exec("javascript:if(window.getSelection().isCollapsed)document.execCommand('hiliteColor',false,"
                    + JSONObject.quote(css(mTextBackgroundColor)) + ");");
        }
    }

    /** Reads the style state at the caret and tells the decoration listener. */
    public void refreshQuery() {
        evaluateJavascript("window.ScrollRE_state?ScrollRE_state():''", value -> {
            try {
                dispatch((String) new JSONTokener(value).nextValue(), false);
            } catch (Exception ignored) {
                // The page is not ready; there is no state to report yet.
            }
        });
    }

    public void insertImageMatchParent(String url) {
        exec("javascript:(function(u){RE.prepareInsert();var i=document.createElement('img');"
                + "i.src=u;i.style.width='100%';RE.insertHTML(i.outerHTML);})(" + JSONObject.quote(url) + ");");
    }

    public void insertParagraph() {
        exec("javascript:RE.prepareInsert();document.execCommand('insertParagraph',false,null);");
    }

    /** Turns a heading at the caret back into a normal paragraph. */
    public void cancelHeading() {
        exec("javascript:RE.prepareInsert();document.execCommand('formatBlock',false,'<p>');");
    }

    private static String css(int color) {
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", (color >> 16) & 0xff, (color >> 8) & 0xff,
                color & 0xff, ((color >>> 24) & 0xff) / 255f);
    }

    /** "rgb(r, g, b)" or "rgba(r, g, b, a)" as #AARRGGBB; null for no colour or a clear one. */
    static String toHex(String css) {
        if (css == null || !css.startsWith("rgb")) {
            return null;
        }
        String[] parts = css.substring(css.indexOf('(') + 1, css.indexOf(')')).split(",");
        int a = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
        if (a == 0) {
            return null;
        }
        return String.format(Locale.US, "#%02X%02X%02X%02X", a, Integer.parseInt(parts[0].trim()),
                Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
    }

    private void dispatch(String json, boolean selection) {
        if (mDecorationListener == null || json == null || json.isEmpty()) {
            return;
        }
        try {
            JSONObject state = new JSONObject(json);
            JSONArray items = state.getJSONArray("items");
            List<Type> types = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                Type type = typeOf(items.getString(i));
                if (type != null) {
                    types.add(type);
                }
            }
            String text = state.optString("text");
            String fore = toHex(state.optString("fore", null));
            String back = toHex(state.optString("back", null));
            if (selection) {
                mDecorationListener.onSelectChangeListener(text, types, fore, back);
            } else {
                mDecorationListener.onStateChangeListener(text, types, fore, back);
            }
        } catch (Exception ignored) {
            // A state that cannot be read is not reported.
        }
    }

    private static Type typeOf(String item) {
        switch (item.toLowerCase(Locale.ROOT)) {
            case "bold":
                return Type.BOLD;
            case "italic":
                return Type.ITALIC;
            case "strikethrough":
                return Type.STRIKETHROUGH;
            case "underline":
                return Type.UNDERLINE;
            case "insertorderedlist":
                return Type.ORDEREDLIST;
            case "insertunorderedlist":
                return Type.UNORDEREDLIST;
            case "justifycenter":
                return Type.JUSTIFYCENTER;
            case "justifyfull":
                return Type.JUSTIFYFULL;
            case "justifyleft":
                return Type.JUSTIFYLEFT;
            case "justifyright":
                return Type.JUSTIFYRIGHT;
            case "h1":
                return Type.H1;
            case "h2":
                return Type.H2;
            case "h3":
                return Type.H3;
            case "h4":
                return Type.H4;
            case "h5":
                return Type.H5;
            case "h6":
                return Type.H6;
            default:
                return null;
        }
    }

    /** Receives the page's state reports on the bridge thread and hands them to the main thread. */
    private final class Bridge {
        @JavascriptInterface
        public void onSelect(String json) {
            mMainHandler.post(() -> dispatch(json, true));
        }

        @JavascriptInterface
        public void onState(String json) {
            mMainHandler.post(() -> dispatch(json, false));
        }
    }
}
