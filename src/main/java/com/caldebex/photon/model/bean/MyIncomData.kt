/*
 * Generic page of income records of type T, with an overall money total.
 */
package com.caldebex.photon.model.bean

data class MyIncomData<T>(var allMoney: Double,
                          var currentPage: Int,
                          var data: List<T>,
                          var totalPage: Int) {
}
