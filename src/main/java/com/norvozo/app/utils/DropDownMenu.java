/*
 * Builds a drop-down filter bar as a vertical layout: a row of tabs, a 1dp divider, then a content
 * frame. setMenu creates one tab per bean, places the caller's content view in the frame, and
 * stacks a clickable tinted mask and a popup frame above it, with one popup per tab. Tapping a tab
 * shows the mask and that tab's popup. Tapping the same tab or the mask closes both. Tabs and
 * dividers alternate in tabLayout, so tab k sits at child 2k; selectedTab and the public methods
 * use that child position and convert it back with index - index/2 or index/2. setMenu must run
 * before any tab is tapped, because the mask and popup frame are created there.
 */
package com.norvozo.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvozo.app.R;
import com.norvozo.app.gpbean.SalaryBean;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenu extends LinearLayout {
    /**
     * Holds tabs at even child positions and dividers at odd ones; the last tab has no divider
     * after it, so n tabs give 2n-1 children.
     */
    private LinearLayout tabLayout;
    private FrameLayout contentLayout;
    private View maskView;
    /**
     * Created by setMenu; holds the popup views in tab order and is shown or hidden as a whole,
     * together with maskView.
     */
    private FrameLayout popupContainer;
    /**
     * The open tab's child position in tabLayout (0, 2, 4...), not its item index; -1 means no tab
     * is open.
     */
    private int selectedTab = -1;

    /**
     * Colors are ARGB ints; these initializers stay in effect when the matching styled attribute
     * is absent.
     */
    private int dividerColor = 0xFFCCCCCC;
    private int selectedTextColor = 0xFF890C85;
    private int unselectedTextColor = 0xFF111111;
    private int maskColor = 0x88888888;
    /**
     * This is passed as a pixel default to getDimensionPixelSize and later applied with
     * COMPLEX_UNIT_PX, so without the attribute the text is 14 pixels, not 14 sp.
     */
    private int tabTextSize = 14;
    private float dropDownRatio = 0.5f;

    private int selectedArrowRes;
    private int unselectedArrowRes;
    /**
     * Only updateTab and setTabText fill this list. setMenu's list goes to addTab's parameter,
     * which shadows this field, so until one of them runs the list is empty and tabs fall back to
     * unselected styling.
     */
    private List<SalaryBean> tabItems = new ArrayList<>();

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        // Attributes are read by their position in the styleable array; every read must happen
        // before ta.recycle.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);

        // The top divider color and the tab background color are only needed during construction,
        // so they are held in locals rather than fields.
        int topDividerColor = ta.getColor(10, 0xFFCCCCCC);
        dividerColor = ta.getColor(0, dividerColor);
        selectedTextColor = ta.getColor(8, selectedTextColor);
        unselectedTextColor = ta.getColor(9, unselectedTextColor);
        int tabBackgroundColor = ta.getColor(2, 0xFFFFFFFF);
        maskColor = ta.getColor(1, maskColor);

        tabTextSize = ta.getDimensionPixelSize(5, tabTextSize);

        selectedArrowRes = ta.getResourceId(4, selectedArrowRes);
        unselectedArrowRes = ta.getResourceId(7, unselectedArrowRes);
        dropDownRatio = ta.getFloat(3, dropDownRatio);
        ta.recycle();

        // init tabLayout.
        tabLayout = new LinearLayout(context);


        LayoutParams tabLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setBackgroundColor(tabBackgroundColor);
        tabLayout.setLayoutParams(tabLP);
        // The fixed child order is tab row at 0, top divider at 1 and content frame at 2.
        addView(tabLayout, 0);

        //init DropDownMenu divider.
        View topDivider = new View(getContext());
        topDivider.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(1)));
        topDivider.setBackgroundColor(topDividerColor);
        addView(topDivider, 1);

        // init content.
        contentLayout = new FrameLayout(context);
        // The content frame later stacks the content view, the mask and the popup frame in that
        // order, so the popup draws above the mask and the mask above the content.
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(contentLayout, 2);

    }

    @SuppressLint("ResourceType")
    private void addTab(@NonNull final List<SalaryBean> tabItems, final int index) {
        // tabItem's layout
        final LinearLayout tab = new LinearLayout(getContext());


        // tabItem's title
        final TextView tabText = new TextView(getContext());
        // The fixed id 10 lets every other method find a tab's title with findViewById(10); the
        // ResourceType suppression covers this literal id.
        tabText.setId(10);
        tabText.setSingleLine();
        tabText.setEllipsize(TextUtils.TruncateAt.END);
        tabText.setGravity(Gravity.CENTER);
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        tabText.setTextColor(unselectedTextColor);
        // Every tab starts in the unselected color, with the unselected arrow as its right-hand
        // drawable.
        tabText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedArrowRes), null);
        tabText.setText(tabItems.get(index).getName());
        tabText.setPadding(0, dpToPx(12), 0, dpToPx(12));
        // The listener sits on the tab container, not on the text, so the clickable flag that
        // setTabClickable sets on containers governs it.
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(tab);
            }
        });
        // Only 3 or 4 items get a fixed 85dp width with edge padding on the first and last tab.
        // Other counts set no params here, so the tab takes tabLayout's default params when it is
        // added.
        if (tabItems.size() == 3) {
            tab.setLayoutParams(new LayoutParams(AppUtils.dp2px(getContext(), 85), LayoutParams.WRAP_CONTENT));
            if (index == 0) {
                tab.setGravity(Gravity.CENTER_VERTICAL);
                tab.setPadding(dpToPx(15), 0, 0, 0);
            } else if (index == tabItems.size() - 1) {
                tab.setGravity(Gravity.CENTER_VERTICAL);
                tab.setGravity(Gravity.RIGHT);
                tab.setPadding(0, 0, dpToPx(15), 0);
            } else {
                tab.setGravity(Gravity.CENTER);
            }

        } else if (tabItems.size() == 4) {
            tab.setLayoutParams(new LayoutParams(AppUtils.dp2px(getContext(), 85), LayoutParams.WRAP_CONTENT));
            if (index == 0) {
                tab.setGravity(Gravity.CENTER_VERTICAL);
                tab.setPadding(dpToPx(25), 0, 0, 0);
            } else if (index == tabItems.size() - 1) {
                tab.setGravity(Gravity.CENTER_VERTICAL);
                tab.setGravity(Gravity.RIGHT);
                tab.setPadding(0, 0, dpToPx(15), 0);
            } else {
                tab.setGravity(Gravity.CENTER);
            }
        }

        tab.setOrientation(HORIZONTAL);
        tab.addView(tabText);
        tabLayout.addView(tab);
        // add divider
        if (index < tabItems.size() - 1) {
            // Dividers go only between tabs, which keeps tab k at child 2k.
            View divider = new View(getContext());
            // The weight of 1 makes the dividers share the row's remaining width equally.
            divider.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
            divider.setBackgroundColor(dividerColor);
            tabLayout.addView(divider);
        }
    }

    @SuppressLint("ResourceType")
    private void onTabClick(View tabView) {
        System.out.println(selectedTab);
        // The loop steps by 2, so only tab containers are compared and dividers are skipped.
        for (int index = 0; index < tabLayout.getChildCount(); index += 2) {
            if (tabView == tabLayout.getChildAt(index)) {
                // Tapping the tab that is already open closes the menu.
                if (selectedTab == index) {
                    closeMenu();
                } else {
                    // When opening from the closed state, the frame and mask are made visible with
                    // enter animations first. Both are null until setMenu has run.
                    if (selectedTab == -1) {
                        //show the popup menu.
                        popupContainer.setVisibility(VISIBLE);
                        popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));

                        //show the mask view.
                        maskView.setVisibility(VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));

                        //show the selected popup content.
                        if (index > 0) {
                            // index - index/2 maps child 2k to popup k; for example, child 4 maps
                            // to popup 2. For index 0 it also yields 0, so both branches pick the
                            // same child.
                            popupContainer.getChildAt(index - (index / 2)).setVisibility(VISIBLE);
                        } else {
                            popupContainer.getChildAt(index).setVisibility(VISIBLE);
                        }
                    } else {
                        //show new selected popupView
                        if (index > 0) {
                            popupContainer.getChildAt(index - (index / 2)).setVisibility(VISIBLE);
                        } else {
                            popupContainer.getChildAt(index).setVisibility(VISIBLE);
                        }
                    }
                    // Stores the child position, which closeMenu, selectCurrentTab and setTabText
                    // read back.
                    selectedTab = index;
                    TextView selectedTv = (TextView) tabLayout.getChildAt(index).findViewById(10);
                    selectedTv.setTextColor(selectedTextColor);
                    selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedArrowRes), null);
                }
            } else {
                // Every other tab has its popup hidden, so only the tapped popup shows in the
                // stacked frame. Its style follows the item's own isSelect() when tabItems is
                // filled, and is unselected otherwise.
                if (tabItems.size() > 0) {
                    if (index > 0){
                        if (tabItems.get(index - (index / 2)).isSelect()) {
                            TextView selectedTv = (TextView) tabLayout.getChildAt(index).findViewById(10);
                            selectedTv.setTextColor(selectedTextColor);
                            selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedArrowRes), null);
                            popupContainer.getChildAt(index - (index / 2)).setVisibility(GONE);
                        } else {
                            TextView selectedTv = (TextView) tabLayout.getChildAt(index).findViewById(10);
                            selectedTv.setTextColor(unselectedTextColor);
                            selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedArrowRes), null);
                            popupContainer.getChildAt(index - (index / 2)).setVisibility(GONE);
                        }
                    } else {
                        if (tabItems.get(index).isSelect()) {
                            TextView selectedTv = (TextView) tabLayout.getChildAt(index).findViewById(10);
                            selectedTv.setTextColor(selectedTextColor);
                            selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedArrowRes), null);
                            popupContainer.getChildAt(index).setVisibility(GONE);
                        } else {
                            TextView selectedTv = (TextView) tabLayout.getChildAt(index).findViewById(10);
                            selectedTv.setTextColor(unselectedTextColor);
                            selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedArrowRes), null);
                            popupContainer.getChildAt(index).setVisibility(GONE);
                        }
                    }
                } else {
                    TextView selectedTv = (TextView) tabLayout.getChildAt(index).findViewById(10);
                    selectedTv.setTextColor(unselectedTextColor);
                    selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedArrowRes), null);
                    if (index > 0){
                        popupContainer.getChildAt(index - (index / 2)).setVisibility(GONE);
                    } else {
                        popupContainer.getChildAt(index).setVisibility(GONE);
                    }
                }

            }
        }
    }

    @SuppressLint("ResourceType")
    public void updateTab(int index, List<SalaryBean> salaryBeans) {
        // index is the tab's child position in tabLayout, and -1 is ignored. The title comes from
        // the nested bean's name when there is one, otherwise from the bean's own name; for
        // example, index 4 reads salaryBeans.get(2).
        if (index != -1) {
            // tabItems is replaced by the given list on every path, and the tab is always painted
            // selected.
            tabItems.clear();
            final TextView tabText = (TextView) tabLayout.getChildAt(index).findViewById(10);
            if (index > 0) {
                if (salaryBeans.get(index / 2).getSalaryBean() != null) {
                    tabText.setText(salaryBeans.get(index / 2).getSalaryBean().getName());
                } else {
                    tabText.setText(salaryBeans.get(index / 2).getName());
                }
            } else {
                if (salaryBeans.get(index).getSalaryBean() != null) {
                    tabText.setText(salaryBeans.get(index).getSalaryBean().getName());
                } else {
                    tabText.setText(salaryBeans.get(index).getName());
                }
            }

            tabText.setTextColor(selectedTextColor);
            tabText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedArrowRes), null);
            tabItems.addAll(salaryBeans);
        }
    }

    @SuppressLint("ResourceType")
    public void highlightTab(int index) {
        // Only child 6, the fourth tab, is touched: an index of 2 paints it selected and any other
        // value paints it unselected. At least four tabs must exist.
        if (index == 2) {
            final TextView tabText = (TextView) tabLayout.getChildAt(6).findViewById(10);
            tabText.setTextColor(selectedTextColor);
            tabText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedArrowRes), null);
        } else {
            final TextView tabText = (TextView) tabLayout.getChildAt(6).findViewById(10);
            tabText.setTextColor(unselectedTextColor);
            tabText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedArrowRes), null);

        }
    }

    @SuppressLint("ResourceType")
    public void closeMenu() {
        // Does nothing when no tab is open.
        if (selectedTab != -1) {
            TextView selectedTv = (TextView) tabLayout.getChildAt(selectedTab).findViewById(10);
            // The open tab keeps selected styling only if its item has a nested bean whose
            // isSelect() is true. A missing nested bean or an empty tabItems resets it to
            // unselected. The item index is selectedTab - selectedTab/2, as in onTabClick.
            if (tabItems.size() > 0) {
                if (selectedTab > 0) {
                    if (tabItems.get(selectedTab - (selectedTab / 2)).getSalaryBean() != null) {
                        if (tabItems.get(selectedTab - (selectedTab / 2)).getSalaryBean().isSelect()) {
                            selectedTv.setTextColor(selectedTextColor);
                            selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedArrowRes), null);
                        } else {
                            selectedTv.setTextColor(unselectedTextColor);
                            selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedArrowRes), null);
                        }
                    } else {
                        selectedTv.setTextColor(unselectedTextColor);
                        selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedArrowRes), null);
                    }
                } else {
                    if (tabItems.get(selectedTab).getSalaryBean() != null) {
                        if (tabItems.get(selectedTab).getSalaryBean().isSelect()) {
                            selectedTv.setTextColor(selectedTextColor);
                            selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedArrowRes), null);
                        } else {
                            selectedTv.setTextColor(unselectedTextColor);
                            selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedArrowRes), null);
                        }
                    } else {
                        selectedTv.setTextColor(unselectedTextColor);
                        selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedArrowRes), null);
                    }
                }

            } else {
                selectedTv.setTextColor(unselectedTextColor);
                selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedArrowRes), null);
            }
            // The frame and mask hide together with exit animations. Resetting selectedTab to -1
            // makes the next tap reopen the menu rather than switch popups.
            popupContainer.setVisibility(View.GONE);
            popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));

            maskView.setVisibility(View.GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));

            selectedTab = -1;
        }
    }

    public int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel; for example,
        // 1dp at density 2.625 gives 3.125, which becomes 3.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }

    public void setMenu(@NonNull List<SalaryBean> tabTexts, @NonNull List<View> popupViews, @NonNull View contentView, int index) {
        // Tabs and popups are paired by position, so the lists must be the same length; a mismatch
        // throws before anything is added.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }
        //init tabs
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
        }
        contentLayout.addView(contentView, 0);

        // The mask fills the content frame in maskColor, starts hidden, and closes the menu when
        // tapped.
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        contentLayout.addView(maskView, 1);
        maskView.setVisibility(GONE);
        // getChildAt returns null when no child sits at position 2, so a view is removed only if
        // one is already there; the new popup frame is then inserted at position 2, above the
        // content and the mask.
        if (contentLayout.getChildAt(2) != null) {
            contentLayout.removeViewAt(2);
        }
        popupContainer = new FrameLayout(getContext());
        popupContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        popupContainer.setVisibility(GONE);
        contentLayout.addView(popupContainer, 2);

        for (int i = 0; i < popupViews.size(); i++) {
            // Each popup fills the width but wraps its height, so it hangs from the top of the
            // frame over the mask.
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popupContainer.addView(popupViews.get(i), i);
        }
    }

    @SuppressLint("ResourceType")
    public void selectCurrentTab() {
        // Every branch applies the same selected styling, so the outcome depends only on whether a
        // tab is open, not on what tabItems holds.
        if (selectedTab != -1) {
            TextView selectedTv = (TextView) tabLayout.getChildAt(selectedTab).findViewById(10);
            if (tabItems.size() > 0) {
                if (selectedTab > 0) {
                    if (tabItems.get(selectedTab - (selectedTab / 2)).getSalaryBean() != null) {
                        if (tabItems.get(selectedTab - (selectedTab / 2)).getSalaryBean().isSelect()) {
                            selectedTv.setTextColor(selectedTextColor);
                            selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedArrowRes), null);
                        } else {
                            selectedTv.setTextColor(selectedTextColor);
                            selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedArrowRes), null);
                        }
                    } else {
                        selectedTv.setTextColor(selectedTextColor);
                        selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedArrowRes), null);
                    }
                } else {
                    if (tabItems.get(selectedTab).getSalaryBean() != null) {
                        if (tabItems.get(selectedTab).getSalaryBean().isSelect()) {
                            selectedTv.setTextColor(selectedTextColor);
                            selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedArrowRes), null);
                        } else {
                            selectedTv.setTextColor(selectedTextColor);
                            selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedArrowRes), null);
                        }
                    } else {
                        selectedTv.setTextColor(selectedTextColor);
                        selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedArrowRes), null);
                    }
                }

            } else {
                selectedTv.setTextColor(selectedTextColor);
                selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedArrowRes), null);
            }
        }
    }

    @SuppressLint("ResourceType")
    public void setTabClickable(boolean clickable) {
        // Steps by 2 to skip dividers and sets the flag on each tab container, which holds the
        // click listener.
        for (int i = 0; i < tabLayout.getChildCount(); i = i + 2) {
            View tab = tabLayout.getChildAt(i);
            tab.setClickable(clickable);
        }
    }

    @SuppressLint("ResourceType")
    public void setTabText(List<SalaryBean> salaryBeans) {
        // Renames only the open tab, using item index selectedTab - selectedTab/2, and leaves its
        // colors unchanged. With no tab open, the call changes nothing, including tabItems.
        if (selectedTab != -1) {
            tabItems.clear();
            TextView selectedTv = (TextView) tabLayout.getChildAt(selectedTab).findViewById(10);
            if (selectedTab > 0) {
                if (salaryBeans.get(selectedTab - (selectedTab / 2)).getSalaryBean() != null) {
                    selectedTv.setText(salaryBeans.get(selectedTab - (selectedTab / 2)).getSalaryBean().getName());
                } else {
                    selectedTv.setText(salaryBeans.get(selectedTab - (selectedTab / 2)).getName());
                }
            } else {
                if (salaryBeans.get(selectedTab).getSalaryBean() != null) {
                    selectedTv.setText(salaryBeans.get(selectedTab).getSalaryBean().getName());
                } else {
                    selectedTv.setText(salaryBeans.get(selectedTab).getName());
                }
            }
            tabItems.addAll(salaryBeans);
        }
    }
}
