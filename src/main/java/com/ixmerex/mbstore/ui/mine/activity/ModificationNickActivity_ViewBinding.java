/*
 * Binds the nickname field and attaches debounced click listeners to the title back area and the
 * right-hand title text. Both listeners call the activity's onClick, which branches on the view
 * id. unbind clears the field and the listeners, and it throws if called a second time.
 */
package com.ixmerex.mbstore.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.mbstore.R;

public class ModificationNickActivity_ViewBinding implements Unbinder {
  private ModificationNickActivity target;

  private View viewBack;

  private View viewRight;

  @UiThread
  public ModificationNickActivity_ViewBinding(ModificationNickActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModificationNickActivity_ViewBinding(final ModificationNickActivity target, View source) {
    this.target = target;

    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same onClick serves both views; the clicked view's id picks the branch.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    viewRight = view;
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
    ModificationNickActivity target = this.target;
    // A repeated unbind fails fast because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNick = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
