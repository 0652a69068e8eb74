/*
 * Carries an account, two balance counts, a maximum, payment-verification fields, two timestamps
 * and a consumption count, and flattens them into an Android Parcel and rebuilds them from one.
 * writeToParcel and createFromParcel must agree on field order and on how absent longs are marked.
 */
package com.caldebex.photon.model.bean

import android.os.Parcel
import android.os.Parcelable

data class DigitalCoinBean(
  val account: String?,
  var androidBalance: Int,
  val iosBalance: Int,
  val maxBalance: Int = Int.MAX_VALUE,
  val paymentVerify: String?,
  val lastVerifyPwdTime: Long?,
  val serverTime: Long?,
  val aiCreationConsumptionNum: Int
) : Parcelable {
  override fun describeContents() = 0

  override fun toString(): String {
    return "DigitalCoinBean(account=$account, androidBalance=$androidBalance, iosBalance=$iosBalance, maxBalance=$maxBalance, paymentVerify=$paymentVerify, lastVerifyPwdTime=$lastVerifyPwdTime, serverTime=$serverTime)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(account)
    parcel.writeInt(androidBalance)
    parcel.writeInt(iosBalance)
    parcel.writeInt(maxBalance)
    parcel.writeString(paymentVerify)
    // Each nullable long is written behind a presence int: null writes only 0, while 5L writes 1
    // and then 5.
    if (lastVerifyPwdTime == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(lastVerifyPwdTime)
    }
    if (serverTime == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(serverTime)
    }
    parcel.writeInt(aiCreationConsumptionNum)
  }

  companion object CREATOR : Parcelable.Creator<DigitalCoinBean> {
    /**
     * Reads in exactly the write order. Each if-expression consumes the presence int before its
     * optional long.
     */
    override fun createFromParcel(parcel: Parcel): DigitalCoinBean {
      return DigitalCoinBean(
          parcel.readString(),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readLong(),
          if (parcel.readInt() == 0) null else parcel.readLong(),
          parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<DigitalCoinBean?> {
      return arrayOfNulls(size)
    }
  }
}
