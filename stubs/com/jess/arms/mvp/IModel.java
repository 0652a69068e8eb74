// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.mvp.IModel: the model side of the screens' MVP.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
