package com.caldebex.photon.model.bean;

/**
 * Answer of a report call (nothing in it is read).
 */
public class ReportPicture {
}
