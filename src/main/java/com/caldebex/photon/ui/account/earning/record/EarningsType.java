/*
 * Record type codes that the adapter compares with getType to choose each row's sign, color and
 * status text; it is kept at source level only.
 */
package com.caldebex.photon.ui.account.earning.record;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EarningsType {
	int TYPE_LIKE = 1;
	int TYPE_PHOTO = 2;
	int TYPE_INVITE_FRIEND = 3;
	int TYPE_NOVICE_TASK = 4;
	int TYPE_TRANSFER = 5;
	int TYPE_COMMENT = 6;
	int TYPE_REPLY = 7;
	int TYPE_CREATE_GROUP = 8;
	int TYPE_WITHDRAW = 9;
	int TYPE_TRANSFER_EXPENSES = 10;
	//删除作品
	int TYPE_DELETE_WORK = 11;
	//编辑作品
	int TYPE_EDIT_WORK = 13;

}
