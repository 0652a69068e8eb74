// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.mvp.IPresenter: the presenter side of the screens' MVP.
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
