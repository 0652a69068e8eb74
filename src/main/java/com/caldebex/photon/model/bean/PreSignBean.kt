/*
 * Carries a single nullable URL string, which starts out empty.
 */
package com.caldebex.photon.model.bean

class PreSignBean {
    var preSignUrl: String? = ""
}
