/*
 * Wires MainActivity's title bar, message badge, search text and bottom RadioGroup to the views in
 * its layout using ButterKnife. The constructor looks up each view by ID, stores it in the
 * activity's fields and attaches a click listener to four of them. All four listeners call the
 * same target.onClick. unbind reverses this: it clears the activity's fields, removes the four
 * listeners and then refuses any further call.
 */
package com.ixmerex.mbstore.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.view.widget.TitleChoiceView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; unbind checks for that null to detect a
   * second call.
   */
  private MainActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners. The back
   * container rl_title_back is held only here, because the activity has no field for it.
   */
  private View msgClickView;
  private View titleRightClickView;
  private View ivTitleRightClickView;
  private View titleBackClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the ID is not in the layout, and the description string names the
    // field in that error.
    target.title = Utils.findRequiredView(source, R.id.view_title_rl, "field 'title'");
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'msg' and method 'onClick'");
    target.msg = view;
    msgClickView = view;
    // Each of the four listeners passes the clicked view to target.onClick, so onClick must tell
    // the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_bottom_btn, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right1, "field 'tvTitleRight' and method 'onClick'");
    // The view is found once and then cast to TextView. The same view object is kept for the
    // listener and for the field.
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right1, "field 'tvTitleRight'", TextView.class);
    titleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onClick'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    ivTitleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTitleContent = Utils.findRequiredViewAsType(source, R.id.iv_title_content, "field 'ivTitleContent'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.titleChoiceView = Utils.findRequiredViewAsType(source, R.id.tcv_title_choice, "field 'titleChoiceView'", TitleChoiceView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.msg = null;
    target.tvMsgNum = null;
    target.radioGroup = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.ivTitleContent = null;
    target.tvTitleContent = null;
    target.titleChoiceView = null;
    target.ivTitleBack = null;
    target.tvSearch = null;

    // Removing the listeners drops the anonymous listeners' references to the activity once the
    // bindings are cleared.
    msgClickView.setOnClickListener(null);
    msgClickView = null;
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
    ivTitleRightClickView.setOnClickListener(null);
    ivTitleRightClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
  }
}
