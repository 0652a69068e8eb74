/*
 * Source-retained int annotation that limits a filter argument to five constants, where TYPE_ALL
 * means no filter; only lint checks it, nothing is enforced at runtime.
 */
package com.caldebex.photon.ui.account.earning.record;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({EarningsFilterType.TYPE_ALL, EarningsFilterType.TYPE_SETTLING, EarningsFilterType.TYPE_SETTLED, EarningsFilterType.TYPE_GROUP_CONSUMPTION, EarningsFilterType.TYPE_WITHDRAW})
@Retention(RetentionPolicy.SOURCE)
public @interface EarningsFilterType {

    int TYPE_ALL = 0;

    int TYPE_SETTLING = 1; //待结算

    int TYPE_SETTLED = 2; //已结算


    int TYPE_GROUP_CONSUMPTION = 3; //团体用户资产消费

    int TYPE_WITHDRAW = 4; //提现
}
