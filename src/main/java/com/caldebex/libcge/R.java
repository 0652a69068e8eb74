package com.caldebex.libcge;

public final class R {
    private R() {
    }

    public static final class string {
        /**
         * The application's name.
         */
        public static final int app_name = 2131820751;
        private string() {
        }
    }
}
