package com.weldera.ccomponent;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
