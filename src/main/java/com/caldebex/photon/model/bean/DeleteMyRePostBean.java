/*
 * Holds a single count, transmitCount, in a public mutable field.
 */
package com.caldebex.photon.model.bean;

public class DeleteMyRePostBean{

    public int transmitCount;
}
