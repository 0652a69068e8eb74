/*
 * Empty class marked deprecated, with no members or behavior.
 */
package com.caldebex.photon.ui.fragment.post;

@Deprecated
public class HomePostFragment{}
