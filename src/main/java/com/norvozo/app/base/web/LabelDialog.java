/*
 * Bottom dialog where the user ticks labels, adds new ones by typing into a second dialog, and
 * gets the ticked labels back through OnClickListener. The constructor stores the list, inflates
 * the layout and wires the views before bindData runs. The list passed in is changed in place,
 * both by toggling and by inserting new labels, and is then handed whole to LabelFlowView again.
 */
package com.norvozo.app.base.web;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvozo.app.R;
import com.norvozo.app.base.ui.dialog.TwoBtnEditTextDialog;
import com.norvozo.ui_base_module.dialog.CommonDialog;
import com.norvozo.util_base_module.utils.DisplayUtil;
import com.tool.common.ui.widget.labelFlow.Label;
import com.tool.common.ui.widget.labelFlow.LabelFlowView;
import com.tool.common.user.UserDataManager;
import com.tool.common.util.ToastUtils;
import com.tool.common.util.optional.Action1;

import java.util.ArrayList;
import java.util.List;

public class LabelDialog extends CommonDialog {


  /**
   * Makes the window as wide as the screen, 300 dp high and anchored to the bottom edge.
   */
  @Override
  protected void initDialogAttrs(Context context) {
    super.initDialogAttrs(context);
    WindowManager.LayoutParams window = getWindow().getAttributes();
    window.width = DisplayUtil.INSTANCE.getScreenWidth();
    window.height = DisplayUtil.INSTANCE.dip2px(300);
    window.gravity = Gravity.BOTTOM;
    getWindow().setAttributes(window);
  }
  TextView cancelView;
  TextView okView;
  TextView titleView;
  TextView noneView;
  LabelFlowView labelFlowView;
  List<Label> labels;
  OnClickListener listener;
  TextView setAnnotationsView;

  public LabelDialog(Context context, List<Label> labels) {
    super(context);
    this.labels = labels;
    setContentView(R.layout.label_dialog);
    initViews();
    bindData();
  }

  /**
   * Shows the empty-state text instead of the flow view when the list is null or empty.
   */
  void bindData() {
    if (labels != null && labels.size() > 0) {
      noneView.setVisibility(View.GONE);
      labelFlowView.setVisibility(View.VISIBLE);
      labelFlowView.setData(labels);
    } else {
      noneView.setVisibility(View.VISIBLE);
      labelFlowView.setVisibility(View.GONE);
    }

  }

  void initViews() {
    cancelView = findViewById(R.id.tvCancel);
    okView = findViewById(R.id.tvOk);
    setAnnotationsView = findViewById(R.id.tv_set_annotations);
    // Visible only when the current user is a super, senior or ops admin.
    setAnnotationsView.setVisibility(UserDataManager.Companion.getIns().isSuperAdmin() ||
            UserDataManager.Companion.getIns().isSeniorAdmin()||
            UserDataManager.Companion.getIns().isOpsAdmin() ? View.VISIBLE : View.GONE);
    titleView = findViewById(R.id.tvTitle);
    titleView.setText("添加批注（求职者不可见）");
    noneView = findViewById(R.id.tvNone);
    cancelView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    okView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Collects only the checked labels into a new list, which is empty when the source list is
        // null or empty, and passes it to the listener after the dialog is dismissed.
        dismiss();
        ArrayList<Label> labels1 = new ArrayList<>();
        if (labels != null && labels.size() > 0) {
          for (Label label : labels) {
            if (label.getChecked()) {
              labels1.add(label);
            }
          }
        }
        listener.onConfirmClick(labels1);
      }
    });
    setAnnotationsView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(listener!=null){
          listener.onClickSetAnnotations();
        }
      }
    });
    labelFlowView = findViewById(R.id.labelFlowView);
    labelFlowView.OnItemClick(new LabelFlowView.OnItemClickListener<Label>() {
      @Override
      public void onItemClick(@Nullable Label label) {
        // A label with action 2 opens a text-input dialog for a new label; any other label toggles
        // its checked state.
        if (label.getAction() == 2) {
          TwoBtnEditTextDialog twoBtnEditTextDialog = new TwoBtnEditTextDialog(getContext());
          //内容、hint、标题、最大字数限制、取消、确定
          twoBtnEditTextDialog.setContent("请输入批注，最多10个字", "请输入...", "批注", 10, "取消", "确定");
          // Whenever the input dialog is dismissed, this dialog is shown again if it is not
          // already showing.
          twoBtnEditTextDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
              if (!isShowing()) {
                show();
              }
            }
          });
          twoBtnEditTextDialog.setLeftClick(new Action1<String>() {
            @Override
            public void call(String s) {

            }
          });
          twoBtnEditTextDialog.setRightClick(new Action1<String>() {
            @Override
            public void call(String s) {
              // Empty input adds nothing; duplicates are found by comparing the trimmed input with
              // each label's text ignoring case, so typing abc when ABC exists only shows a toast.
              if (!TextUtils.isEmpty(s)) {
                Label newLabel = new Label("", "", 0, "", s.trim(), "", 1, true);
                //判断是否已经存在该批注标签
                boolean contain = false;
                if (labels != null && labels.size() > 0) {
                  for (Label label : labels) {
                    if (label.getText().equalsIgnoreCase(s.trim())) {
                      contain = true;
                      break;
                    }
                  }
                  if (!contain) {
                    // Inserting at size minus one keeps the current last label at the end; in a
                    // three-label list the new label lands at index 2. Nothing is added when the
                    // list is null or empty.
                    labels.add(labels.size() - 1, newLabel);
                    labelFlowView.setData(labels);
                  } else {
                    ToastUtils.show("该标批注存在");
                  }
                }
              }
            }
          });
          // This dialog is dismissed before the input dialog appears so only one is on screen; the
          // dismiss listener above brings it back.
          dismiss();
          twoBtnEditTextDialog.show();
        } else {
          if (labels != null && labels.size() > 0) {
            // Every label whose text matches ignoring case is flipped, so labels with the same
            // text toggle together; the flow view is then refreshed with the whole list.
            for (int i = 0; i < labels.size(); i++) {
              Label tmp = labels.get(i);
              if (tmp.getText().equalsIgnoreCase(label.getText())) {
                labels.get(i).setChecked(!tmp.getChecked());
              }
            }
          }

          labelFlowView.setData(labels);
        }
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  public void setOnClickListener(OnClickListener listener) {
    this.listener = listener;
  }

  /**
   * Callbacks for the set-annotations button and for confirm, which receives only the checked
   * labels.
   */
  public interface OnClickListener {
    void onClickSetAnnotations();
    void onConfirmClick(ArrayList<Label> labels);
  }
}
