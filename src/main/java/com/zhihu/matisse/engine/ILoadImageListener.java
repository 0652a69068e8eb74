/*
 * Callback reporting whether an image load failed or succeeded.
 */
package com.zhihu.matisse.engine;

public interface ILoadImageListener {

  void loadFailed();

  void loadSuccess();
}
