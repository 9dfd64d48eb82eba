package com.obbevex.cctvfinder.spycameradetector;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Asks for the PIN to disarm the alarm; the right one sets status to "accepted", which
 * spy_detection reads on its next resume.
 */
public class enter_pin_dialog extends AppCompatActivity {
    /**
     * Static, so it outlives this dialog and spy_detection can read it on resume. It is only ever
     * set to "accepted" here.
     */
    public static String status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enter_pin_dialog);

        final EditText pin = findViewById(R.id.pin);
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain string compare against the stored PIN; while the stored PIN is empty, an
                // empty entry matches.
                if (pin.getText().toString().equals(new Preferences(getApplicationContext()).getPRE_password())) {
                    status = "accepted";
                    finish();
                } else {
                    // A wrong PIN keeps the dialog open and leaves status untouched.
                    Toast.makeText(enter_pin_dialog.this, R.string.pin_wrong, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
