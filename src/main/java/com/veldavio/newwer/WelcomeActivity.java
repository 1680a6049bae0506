/*
 * Gates entry to login behind an explicit, checkbox-confirmed acceptance. Two links open the
 * agreement pages in ContentActivity, and declining only finishes this screen without storing
 * anything.
 */
package com.veldavio.newwer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.veldavio.newwer.app.App;
import com.veldavio.newwer.module.menu.view.ContentActivity;
import com.veldavio.newwer.module.user.view.LoginActivity;

/**
 * First-run page: the user agreement and privacy policy must be accepted ("is_agree", read by
 * SplashActivity) before the login screen; declining closes the app.
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        findViewById(R.id.tvUserAgreement).setOnClickListener(v -> openContent("PROTOCOL"));
        findViewById(R.id.tvPrivacyPolicy).setOnClickListener(v -> openContent("PRIVACY_POLICY"));
        findViewById(R.id.tvDisagree).setOnClickListener(v -> finish());
        findViewById(R.id.tvAgree).setOnClickListener(v -> {
            // If the checkbox is not ticked, the tap only shows a hint and nothing is stored.
            if (!((CheckBox) findViewById(R.id.cbAgree)).isChecked()) {
                Toast.makeText(this, R.string.welcome_agree_check, Toast.LENGTH_SHORT).show();
                return;
            }
            // The flag is stored before the login screen starts, and finish() then removes this
            // page from the back stack.
            App.application.mmkv.putBoolean("is_agree", true);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
    }

    private void openContent(String contentType) {
        Bundle bundle = new Bundle();
        // The page type travels in a nested Bundle under the extra "into_content", with key
        // "content_type" set to "PROTOCOL" or "PRIVACY_POLICY".
        bundle.putString("content_type", contentType);
        startActivity(new Intent(this, ContentActivity.class).putExtra("into_content", bundle));
    }
}
