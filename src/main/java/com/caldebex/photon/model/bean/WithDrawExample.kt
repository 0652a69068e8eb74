/*
 * Holds a three-level tree of mutable fields: a withdrawal entry with a description and titled
 * groups, each group listing works with links and a deletion flag.
 */
package com.caldebex.photon.model.bean

class WithDrawExample {
    var withdrawId: Int = 0
    var examplesDesc: String? = null
    var examples: List<ExamplesBean>? = null

    class ExamplesBean {
        var title: String? = null
        var works: List<WorksBean>? = null

        class WorksBean {
            var imgUrl: String? = null
            var permlink: String? = null
            var targetUrl: String? = null
            var isDelete: Int = 0//0正常，1被删除
        }
    }
}
