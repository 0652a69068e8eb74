/*
 * Distinct integer request codes for storage write, storage read and camera permission requests.
 */
package com.zhihu.matisse.internal.utils;

public class PermissionsConstans {

  public final static int WRITE_STORAGE_CODE = 0x01;
  public final static int READ_STORAGE_CODE = 0x02;
  public final static int CAMERA_CODE = 0x03;

}
