/*
 * Empty deprecated activity with no behavior beyond AppCompatActivity's own.
 */
package com.caldebex.photon.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

@Deprecated
public class MapLocationActivity extends AppCompatActivity {
}
