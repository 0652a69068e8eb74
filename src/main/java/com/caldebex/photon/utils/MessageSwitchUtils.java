/*
 * Treats one int as a set of message-notification bit flags, testing, setting and clearing them
 * with bitwise operations.
 */
package com.caldebex.photon.utils;

public class MessageSwitchUtils {
	/**
	 * Each constant is a distinct power of two, so several can share one int; 0x04 is not among
	 * them.
	 */
	public static final int COMMENT_MSG = 0x01;//评论
	public static final int FOLLOW = 0x02;//关注
	public static final int LIKE_MSG = 0x08;//点赞
	public static final int TRANSMIT_MSG = 0x20;//转载
	public static final int AET_MSG = 0x10;//at
	public static final int COLLECTION_WORK_MSG = 0x40;//个人收藏作品
	public static final int GROUP_MSG = 0x80;//小组
	public static final int NOT_DISTURB = 0x100;//免打扰
	public static final int GROUP_MARK_RE_POST = 0x200;//小组标记转载
	public static final int GALLERY_UP_DOWN = 0x400;//征集上下架
	public static final int GALLERY_PICTURE_PORTRAIT = 0x800;//征集入图
	public static final int GALLERY_PORTRAIT = 0x1000;//征集入围

	public static boolean getSwitch(int switchs, int flag){
		// True only when every bit of flag is set in switchs. For example, 0x0B with flag 0x09 is
		// true, but with flag 0x06 it is false.
		return (switchs & flag) == flag;
	}

	public static int openSwitch(int switchs, int flag){
		return (switchs | flag);
	}

	public static int closeSwitch(int switchs, int flag){
		// Clears only flag's bits, so 0x0B with COMMENT_MSG gives 0x0A.
		return (switchs & ~flag);
	}

	public static int changeSwitchState(boolean isOpen, int switchs, int flag){

		return isOpen ? openSwitch(switchs, flag) : closeSwitch(switchs, flag);
	}
}
