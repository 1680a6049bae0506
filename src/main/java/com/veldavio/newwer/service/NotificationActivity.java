/*
 * Bare activity used as the DFU notification's tap target; it only runs the standard AppCompat
 * creation step.
 */
package com.veldavio.newwer.service;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class NotificationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
