package com.galveren.sellelia.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;

/**
 * Shown before the first login. Either button marks the welcome as completed and goes on to
 * LoginActivity, on the register form or on the login form.
 */
public class WelcomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        findViewById(R.id.welcome_register_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete(true);
            }
        });

        findViewById(R.id.welcome_login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete(false);
            }
        });
    }

    private void complete(boolean register) {
        SB.settings().setWelcomeCompleted(true);

        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        loginIntent.putExtra(LoginActivity.EXTRA_REGISTER, register);
        // The requested navigation item is passed on, as MainActivity does on its way to login.
        loginIntent.putExtra(MainActivity.EXTRA_NAVIGATION_ITEM,
                getIntent().getStringExtra(MainActivity.EXTRA_NAVIGATION_ITEM));
        startActivity(loginIntent);
        finish();
    }
}
