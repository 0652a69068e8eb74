/*
 * Mutable holder for the fields of a work being edited, defaulting to empty strings, no location
 * and an empty mention list.
 */
package com.caldebex.photon.ui.publish

import com.caldebex.photon.model.bean.LocationInfo
import com.caldebex.photon.model.bean.Mention

 class EditWorkRequest {

    var permlink : String=""
           var tags : String=""
        var description : String=""
        var group :String=""
        var primaryTag : String=""
          var locationInfo : LocationInfo?=null
         var signs : List<Mention> = mutableListOf()

}
