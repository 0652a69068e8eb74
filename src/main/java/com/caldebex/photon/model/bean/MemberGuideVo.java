package com.caldebex.photon.model.bean;

import java.io.Serializable;

/**
 * VIP guide of the user centre (nothing in it is read).
 */
public class MemberGuideVo implements Serializable {
}
