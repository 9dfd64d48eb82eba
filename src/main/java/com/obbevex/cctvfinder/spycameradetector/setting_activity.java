/*
 * Writes the PIN-lock settings through Preferences. One button stores the typed PIN and turns the
 * lock on. The other turns the lock off and blanks the stored PIN. Both close the screen after
 * writing.
 */
package com.obbevex.cctvfinder.spycameradetector;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Turns the PIN lock on with a PIN, or off.
 */
public class setting_activity extends AppCompatActivity {
    Preferences preferences;
    EditText pin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // The application context is passed, so this Preferences instance does not hold on to the
        // activity.
        preferences = new Preferences(getApplicationContext());
        pin = findViewById(R.id.pin);

        findViewById(R.id.lock_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = pin.getText().toString();
                // Only an empty string is refused; whitespace or a PIN of any length passes. On
                // refusal the screen stays open so the user can type again.
                if (value.isEmpty()) {
                    Toast.makeText(setting_activity.this, R.string.pin_empty, Toast.LENGTH_LONG).show();
                    return;
                }
                // Stored as typed. enter_pin_dialog compares with String.equals, so leading zeros
                // and spaces count.
                preferences.setPRE_password(value);
                // The lock is switched on only after a non-empty PIN has been stored.
                preferences.setPRE_lock(true);
                finish();
            }
        });

        findViewById(R.id.lock_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.setPRE_lock(false);
                // The PIN is also cleared, which settingsTurnTheLockOnAndOffAndRefuseAnEmptyPin
                // reads back as an empty string.
                preferences.setPRE_password("");
                finish();
            }
        });
    }
}
