/*
 * An empty marker type with no fields; receivers react to its type alone.
 */
package com.caldebex.photon.event;

public class GroupDetailRefreshEvent {
}
