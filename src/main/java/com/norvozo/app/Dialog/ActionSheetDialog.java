/*
 * Builds short-lived dialogs entirely in code: bottom sheets of action rows over a cancel row, a
 * date picker that can be followed by a time picker, and list pickers that open one dialog per
 * level of a DistrictBean tree. Every public entry point is static and shows its dialog at once.
 * Results reach the caller only through the listener it passes in; the sheet methods also return
 * the visible dialog. The many methods with the same signature forward to one implementation each
 * (show, showDatePicker, showSinglePicker, showDistrictPicker, showJobPicker), so changes in
 * behaviour belong in those.
 */
package com.norvozo.app.Dialog;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.norvozo.app.R;
import com.norvozo.app.gpbean.DistrictBean;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.ItemClickListener;
import com.norvozo.app.widget.dialog.DialogItemClickListener;
import com.norvozo.app.widget.sheet.OnSheetItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Sheets that rise from the bottom with a couple of actions and a cancel row, and the pickers of
 * the profile forms: dates, places (two or three levels), one item of a list, or several jobs.
 */
public final class ActionSheetDialog {

    /** Set by the review list while an article (rather than a post) is under review. */
    public static boolean isArticle;

    /**
     * The Date is built from a Calendar in the device's default time zone.
     */
    public interface DateSelectListener {
        void onDateSelected(Date date);
    }

    /** A place picked in two levels; a listener answers to the name it knows. */
    public interface DistrictSelectListener {
        /**
         * The pickers call onDistrictSelected, which by default forwards here, so overriding
         * either name receives the result; an override of onDistrictSelected that does not call
         * the default cuts this one out.
         */
        default void onSelected(DistrictBean province, DistrictBean city) {
        }

        default void onDistrictSelected(DistrictBean province, DistrictBean city) {
            onSelected(province, city);
        }

        /**
         * Run when the province list or the city list is closed with back or a tap outside,
         * without a choice.
         */
        default void cancel() {
        }
    }

    public interface ThreeLevelSelectListener {
        /**
         * Any argument can be null: a level whose list is empty is answered with null and no
         * dialog, and every level below it is then null as well.
         */
        void onSelected(DistrictBean one, DistrictBean two, DistrictBean three);

        default void cancel() {
        }
    }

    /** One item of a list picked. */
    public interface EducationSelectListener {
        /**
         * The single pickers call onEducationSelected, which forwards here by default.
         */
        default void onSelected(DistrictBean bean) {
        }

        default void onEducationSelected(DistrictBean bean) {
            onSelected(bean);
        }
    }

    /** Jobs picked: their ids and names, in the order picked. */
    public interface JobSelectListener {
        /**
         * The job picker calls onJobsSelected, which by default forwards to onJobSelected and then
         * to onSelected, so any of the three names can be overridden.
         */
        default void onSelected(LinkedHashMap<String, String> jobs) {
        }

        default void onJobSelected(LinkedHashMap<String, String> jobs) {
            onSelected(jobs);
        }

        default void onJobsSelected(LinkedHashMap<String, String> jobs) {
            onJobSelected(jobs);
        }

        /**
         * Called from the single-choice dialog's cancel and from the multi-choice dialog's
         * negative button.
         */
        default void cancel() {
        }
    }

    /**
     * The class holds only static helpers and is never instantiated.
     */
    private ActionSheetDialog() {
    }

    // ---- sheets ----

    private interface Row {
        /**
         * position is the row's index in the texts array, and it stays that index even when
         * earlier rows were skipped for being null.
         */
        void tap(AppCompatDialog dialog, android.view.View view, int position);
    }

    /** Rows (ids and texts) over a cancel row, at the bottom of the screen. */
    private static AppCompatDialog sheet(Context context, String title, int[] ids, String[] texts, Row row) {
        // ids is indexed in step with texts, so it must hold at least as many entries as texts.
        AppCompatDialog dialog = new AppCompatDialog(context);
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        int pad = AppUtils.dp2px(context, 14);
        if (!TextUtils.isEmpty(title)) {
            TextView head = new TextView(context);
            head.setGravity(Gravity.CENTER);
            head.setPadding(pad, pad, pad, pad);
            head.setText(title);
            box.addView(head);
        }
        // The loop runs one step past the end of texts: that extra step adds the cancel row, which
        // therefore always comes last and only dismisses the dialog.
        for (int i = 0; i <= texts.length; i++) {
            final int position = i;
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, pad, pad, pad);
            view.setTextSize(16);
            if (i < texts.length) {
                // A null text drops its row. showEditSheet uses this to hide its second action,
                // and the positions of later rows do not shift.
                if (texts[i] == null) {
                    continue;
                }
                view.setId(ids[i]);
                view.setText(texts[i]);
                // A tap on an action row does not close the sheet; the Row callback decides that,
                // and only showCourseSheet dismisses.
                view.setOnClickListener(v -> row.tap(dialog, v, position));
            } else {
                view.setId(R.id.person_cancel1);
                view.setText(R.string.cancel);
                view.setOnClickListener(v -> dialog.dismiss());
            }
            box.addView(view);
        }
        dialog.setContentView(box);
        // Pinning the window to the bottom at full width is what makes the dialog a sheet; if
        // there is no window, it keeps the default placement.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The sheet is shown here, so callers receive a dialog that is already on screen and can
        // dismiss it from their listener.
        dialog.show();
        return dialog;
    }

    /**
     * Two actions and cancel: the first row has the id person_hiding, the second person_cancel
     * and the cancel row person_cancel1, as the callers read them. A tap on an action goes to the listener with its row.
     */
    public static AppCompatDialog show(Context context, String title, String first, String second,
                                       ItemClickListener<String> listener) {
        // The text handed to the listener follows the position: 0 gives first, and anything else
        // gives second.
        return sheet(context, title, new int[]{R.id.person_hiding, R.id.person_cancel}, new String[]{first, second},
                (d, v, p) -> listener.onItemClick(d, v, p == 0 ? first : second, p));
    }

    public static AppCompatDialog showBottomMenuDialog(Context c, String t, String a, String b, ItemClickListener<String> l) {
        return show(c, t, a, b, l);
    }

    public static AppCompatDialog showPhotoDialog(Context c, String t, String a, String b, ItemClickListener<String> l) {
        return show(c, t, a, b, l);
    }

    public static AppCompatDialog showItemDialog(Context c, String t, String a, String b, ItemClickListener<String> l) {
        return show(c, t, a, b, l);
    }

    /** Edit or redo; the second row is left out when {@code hideSecond}. */
    public static AppCompatDialog showEditSheet(Context c, String t, String a, String b, boolean hideSecond,
                                                ItemClickListener<String> l) {
        // Passing null in place of the second text removes that row, so when hideSecond is set the
        // sheet shows only the first action and cancel.
        return show(c, t, a, hideSecond ? null : b, l);
    }

    public static AppCompatDialog showSheet(Context context, String title, String first, String second,
                                            DialogItemClickListener<String> listener) {
        // Same as show, but it reports to a DialogItemClickListener.
        return sheet(context, title, new int[]{R.id.person_hiding, R.id.person_cancel}, new String[]{first, second},
                (d, v, p) -> listener.onItemClick(d, v, p == 0 ? first : second, p));
    }

    /** The kinds of a live's course: a PDF (1), a linked article (2) or a new article (3). */
    public static AppCompatDialog showCourseSheet(Context context, OnSheetItemClickListener<String> listener) {
        String[] kinds = {context.getString(R.string.course_pdf), context.getString(R.string.course_article),
                context.getString(R.string.course_new_article)};
        // A third id, view1, is supplied because this sheet has three action rows.
        return sheet(context, null, new int[]{R.id.person_hiding, R.id.person_cancel, R.id.view1}, kinds,
                (d, v, p) -> {
                    d.dismiss();
                    // The kind reported is one-based: the "new article" row sits at position 2 and
                    // is sent as 3, which matches the numbering of the kinds.
                    listener.onItemClick(d, v, kinds[p], p + 1);
                });
    }

    // ---- dates ----

    /**
     * A date (and, when the fourth and fifth flags of {@code parts} are set, a time of day);
     * the flags are year, month, day, hour, minute, second.
     */
    public static void showDatePicker(Context context, String title, boolean[] parts, DateSelectListener listener) {
        // Both pickers open on today's date and the current time of day.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, (view, y, m, d) -> {
            Calendar picked = Calendar.getInstance();
            // clear() zeroes every field before the date is set, so a date-only result is midnight
            // of the picked day; the month arrives zero-based, as Calendar expects.
            picked.clear();
            picked.set(y, m, d);
            // The length check guards parts[4]; only parts[3] opens the time picker, which runs in
            // 24-hour mode. For example, with parts {true,true,true,true,false} and 14:37 picked,
            // the result is 14:00. Closing the time picker without a choice means the listener is
            // never called.
            if (parts != null && parts.length > 4 && parts[3]) {
                new TimePickerDialog(context, (tv, h, min) -> {
                    picked.set(Calendar.HOUR_OF_DAY, h);
                    picked.set(Calendar.MINUTE, parts[4] ? min : 0);
                    listener.onDateSelected(picked.getTime());
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
            } else {
                listener.onDateSelected(picked.getTime());
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // An empty title keeps the picker's own default title.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.show();
    }

    public static void showDatePickerDialog(Context c, String t, boolean[] p, DateSelectListener l) {
        showDatePicker(c, t, p, l);
    }

    public static void showTimePicker(Context c, String t, boolean[] p, DateSelectListener l) {
        showDatePicker(c, t, p, l);
    }

    // ---- lists ----

    private static String[] names(List<DistrictBean> list) {
        // Labels come from getCategoryname in list order, so the index of a tapped item maps
        // straight back into the list.
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getCategoryname();
        }
        return names;
    }

    private interface Pick {
        void picked(DistrictBean bean);
    }

    /** One item of the list; none when cancelled. */
    private static void pick(Context context, String title, List<DistrictBean> list, Pick pick, Runnable cancel) {
        // A null or empty list shows no dialog and calls pick with null at once; this is how a
        // level without children ends a cascade with null.
        if (list == null || list.isEmpty()) {
            pick.picked(null);
            return;
        }
        // Choosing an item closes the dialog without running the cancel listener, which fires only
        // on back or a tap outside.
        new AlertDialog.Builder(context).setTitle(TextUtils.isEmpty(title) ? null : title)
                .setItems(names(list), (d, which) -> pick.picked(list.get(which)))
                .setOnCancelListener(d -> {
                    if (cancel != null) {
                        cancel.run();
                    }
                }).show();
    }

    public static void showSinglePicker(Context c, String t, List<DistrictBean> list, EducationSelectListener l) {
        // No cancel action is passed, so the single pickers report nothing when they are
        // cancelled.
        pick(c, t, list, l::onEducationSelected, null);
    }

    public static void showSingleChoice(Context c, String t, List<DistrictBean> l, EducationSelectListener s) { showSinglePicker(c, t, l, s); }
    public static void showSingleSelectDialog(Context c, String t, List<DistrictBean> l, EducationSelectListener s) { showSinglePicker(c, t, l, s); }
    public static void showEducationPicker(Context c, String t, List<DistrictBean> l, EducationSelectListener s) { showSinglePicker(c, t, l, s); }

    /** A province, then one of its cities. */
    public static void showDistrictPicker(Context context, List<DistrictBean> provinces, DistrictSelectListener l) {
        // The city list opens only after a province is tapped; a province without children yields
        // a null city and shows no second dialog. A cancel at either level calls l.cancel.
        pick(context, null, provinces, province -> pick(context, null, province == null ? null : province.getChildren(),
                city -> l.onDistrictSelected(province, city), l::cancel), l::cancel);
    }

    public static void showDistrictChoice(Context c, List<DistrictBean> p, DistrictSelectListener l) {
        showDistrictPicker(c, p, l);
    }

    /** Three levels: province, city, district. */
    public static void showAreaPicker(Context context, List<DistrictBean> provinces, ThreeLevelSelectListener l) {
        // The same cascade as showDistrictPicker, one level deeper; a cancel at any of the three
        // levels calls l.cancel.
        pick(context, null, provinces, one -> pick(context, null, one == null ? null : one.getChildren(),
                two -> pick(context, null, two == null ? null : two.getChildren(),
                        three -> l.onSelected(one, two, three), l::cancel), l::cancel), l::cancel);
    }

    /** Jobs from the tree's last level: one, or several, starting with those picked before. */
    public static void showJobPicker(Context context, List<DistrictBean> tree, boolean single,
                                     LinkedHashMap<String, String> picked, JobSelectListener l) {
        // Only the leaves of the tree can be picked, flattened into one list whose indices line up
        // with names.
        List<DistrictBean> jobs = new ArrayList<>();
        leaves(tree, jobs);
        String[] names = names(jobs);
        if (single) {
            // Single mode ignores the earlier picks, and its map always holds exactly one
            // id-to-name entry.
            new AlertDialog.Builder(context).setItems(names, (d, which) -> {
                LinkedHashMap<String, String> one = new LinkedHashMap<>();
                one.put(jobs.get(which).getId(), jobs.get(which).getCategoryname());
                l.onJobsSelected(one);
            }).setOnCancelListener(d -> l.cancel()).show();
            return;
        }
        // Items start checked when their id is among the earlier picks; an earlier id that no
        // longer occurs in the tree is not in the result. The same array is updated in place as
        // boxes are toggled.
        boolean[] checked = new boolean[jobs.size()];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = picked != null && picked.containsKey(jobs.get(i).getId());
        }
        new AlertDialog.Builder(context)
                .setMultiChoiceItems(names, checked, (d, which, on) -> checked[which] = on)
                .setPositiveButton(R.string.confirm, (d, w) -> {
                    // The result follows the order of the flattened tree, not the order of the
                    // taps, and it is an empty map if nothing is checked when confirm is pressed;
                    // the negative button calls cancel instead.
                    LinkedHashMap<String, String> chosen = new LinkedHashMap<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            chosen.put(jobs.get(i).getId(), jobs.get(i).getCategoryname());
                        }
                    }
                    l.onJobsSelected(chosen);
                })
                .setNegativeButton(R.string.cancel, (d, w) -> l.cancel()).show();
    }

    public static void showJobChoice(Context c, List<DistrictBean> t, boolean s, LinkedHashMap<String, String> p, JobSelectListener l) {
        showJobPicker(c, t, s, p, l);
    }

    public static void showJobSelectDialog(Context c, List<DistrictBean> t, boolean s, LinkedHashMap<String, String> p, JobSelectListener l) {
        showJobPicker(c, t, s, p, l);
    }

    /**
     * Walks the tree depth first. A node with null or empty children counts as a leaf, and inner
     * nodes are never added; for example, A[A1, A2[A2a]] followed by B gives A1, A2a, B.
     */
    private static void leaves(List<DistrictBean> tree, List<DistrictBean> into) {
        if (tree == null) {
            return;
        }
        for (DistrictBean b : tree) {
            if (b.getChildren() == null || b.getChildren().isEmpty()) {
                into.add(b);
            } else {
                leaves(b.getChildren(), into);
            }
        }
    }
}
