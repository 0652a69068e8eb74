/*
 * Butter Knife view binding for MyFollowFragment: after the base binding runs, it finds the search
 * input and the search overlay in the inflated view and assigns them to the fragment's fields, and
 * unbind clears those fields before handing off to the base unbind.
 */
package com.caldebex.photon.ui.account.relationship;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.valvarel.pixbe.R;

public class MyFollowFragment_ViewBinding extends BaseRelationShipFragment_ViewBinding {
  private MyFollowFragment target;

  public MyFollowFragment_ViewBinding(MyFollowFragment target, View source) {
    super(target, source);

    this.target = target;

    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", EditText.class);
    target.searchView = Utils.findRequiredView(source, com.caldebex.photon.R.id.relation_search_view, "field 'searchView'");
  }

  @Override
  public void unbind() {
    MyFollowFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInput = null;
    target.searchView = null;

    super.unbind();
  }
}
