package com.caldebex.photon.model.bean

data class DigitalCoinProduct(
  val name: String?,
  val price: Int,
  var isSelected: Boolean = false

) {

    /**
     * Equality ignores isSelected, so toggling selection keeps items equal; hashCode
     * ignores it as well.
     */
    override fun equals(other: Any?): Boolean {
        return other is DigitalCoinProduct && other.name == name && other.price == price
    }

    override fun hashCode(): Int {
        return 31 * (name?.hashCode() ?: 0) + price
    }
}
