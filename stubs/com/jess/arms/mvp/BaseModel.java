// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.mvp.BaseModel: a model that reaches the server through the
// repository manager.
package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Unlike MVPArms's BaseModel, this is no LifecycleObserver, so onDestroy runs only when it is
 * called.
 */
public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
