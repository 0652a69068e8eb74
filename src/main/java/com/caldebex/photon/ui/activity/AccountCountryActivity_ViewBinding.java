/*
 * ButterKnife binding for AccountCountryActivity: it assigns the list, search field, cancel
 * button, toolbar and title fields from the root view and wires the cancel button's clicks to
 * oncClick. The cancel view is kept in a field so unbind can remove its listener after clearing
 * the activity's fields.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.google.android.material.textfield.TextInputEditText;

public class AccountCountryActivity_ViewBinding implements Unbinder {
  private AccountCountryActivity target;

  /**
   * Kept only so unbind can detach the click listener; unbind relies on the constructor having set
   * it.
   */
  private View view7f090a44;

  @UiThread
  public AccountCountryActivity_ViewBinding(AccountCountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCountryActivity_ViewBinding(final AccountCountryActivity target, View source) {
    this.target = target;

    View view;
    target.mRvCountry = Utils.findRequiredViewAsType(source, R.id.rv_country, "field 'mRvCountry'", RecyclerView.class);
    target.mTveSearch = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.search_input, "field 'mTveSearch'", TextInputEditText.class);
    // findRequiredView throws if the id is missing; castView then checks that the view is an
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'mBtnCancel' and method 'oncClick'");
    target.mBtnCancel = Utils.castView(view, R.id.search_cancel, "field 'mBtnCancel'", ImageButton.class);
    view7f090a44 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still pending
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountCountryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCountry = null;
    target.mTveSearch = null;
    target.mBtnCancel = null;
    target.mToolbar = null;
    target.toolbarTitle = null;

    // Removing the listener breaks the link from the button back to the activity.
    view7f090a44.setOnClickListener(null);
    view7f090a44 = null;
  }
}
