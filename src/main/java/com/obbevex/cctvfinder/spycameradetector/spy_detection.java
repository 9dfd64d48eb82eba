/*
 * Runs a pickup alarm screen: tapping the start/stop area arms pickup detection from the Sensey
 * singleton, shows a short on-screen countdown, and a pickup plays a tone through a MediaPlayer
 * until the alarm is disarmed. The disarmed flag, shared by the click handler and onResume,
 * records whether detection is off. Blue drawables mark the disarmed look and red ones the armed
 * look, with the lock icon variant picked by the stored lock preference. When a password is
 * stored, disarming goes through enter_pin_dialog, whose static status field onResume reads on
 * return. The tone player and detection are torn down on disarm, back and destroy.
 */
package com.obbevex.cctvfinder.spycameradetector;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbevex.cctvfinder.spycameradetector.sensy.PickupDeviceDetector;
import com.obbevex.cctvfinder.spycameradetector.sensy.Sensey;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements the pickup listener so this activity itself is the callback passed to start and stop
 * detection.
 */
public class spy_detection extends AppCompatActivity implements PickupDeviceDetector.PickupDeviceListener {
    ImageView imageView;
    Button set_btn;
    /**
     * Drawable resource id of the lock icon last chosen, set in onCreate and onResume.
     */
    int id;
    Preferences preferences;
    RelativeLayout start_stop;
    /**
     * True while detection is off; set true in onCreate, false as soon as arming begins (before
     * the countdown ends), and true again on disarm.
     */
    Boolean disarmed;
    Handler handler;
    TextView text_start_stop;

    TextView activatedeactivate;
    /**
     * Tone player; null whenever no tone is loaded, which onDevicePickedUp relies on so it never
     * starts a second player.
     */
    MediaPlayer mp;
    LinearLayout activity_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disarmed = true;
        setContentView(R.layout.activity_spy_detection);

        set_btn = findViewById(R.id.set_btn);
        preferences = new Preferences(getApplicationContext());

        imageView = findViewById(R.id.lock);
        activatedeactivate = findViewById(R.id.activate_deactivate);

        LinearLayout linearLayout = findViewById(R.id.native_ad_container);

        Utils.showNative_google(spy_detection.this, linearLayout);

        handler = new Handler();

        // The singleton is initialised before any start or stop call on it; onResume repeats this.
        Sensey.getInstance().init(getApplicationContext());
        start_stop = findViewById(R.id.start_stop);
        text_start_stop = findViewById(R.id.start_stop_text);
        set_btn = findViewById(R.id.set_btn);
        activity_main = findViewById(R.id.activity_main);

        // With the lock preference on, the pass icon is shown, otherwise the no-pass one; the same
        // rule repeats with red icons for the armed look.
        if (preferences.getPRE_lock ()) {
            id = R.drawable.blue_pass;
        } else  {
            id = R.drawable.blue_no_pass;
        }
        imageView.setImageResource (id);

        set_btn.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                Intent intent = new Intent (spy_detection.this, setting_activity.class);
                startActivity (intent);
            }
        });
        start_stop.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {

                // An empty stored password lets the button toggle directly both ways; otherwise
                // arming is still direct but disarming requires the PIN screen.
                if (preferences.getPRE_password ().equals ("")) {
                    if (!disarmed) {
                        // Releasing and nulling the player stops a ringing alarm and lets the next
                        // pickup create a fresh player.
                        if (mp != null) {
                            mp.stop ();
                            mp.release ();
                            mp = null;
                        }
                        activatedeactivate.setVisibility (View.VISIBLE);
                        activatedeactivate.setText ("Active");
                        Sensey.getInstance().stopPickupDeviceDetection(spy_detection.this);
                        start_stop.setEnabled (true);
                        start_stop.setBackgroundResource (R.drawable.blue_off);
                        activity_main.setBackgroundResource (R.drawable.blue_bg);
                        set_btn.setBackgroundResource (R.drawable.settings_btn);
                        if (preferences.getPRE_lock ()) {
                            imageView.setImageResource (R.drawable.blue_pass);
                        } else  {
                            imageView.setImageResource (R.drawable.blue_no_pass);
                        }

                        disarmed = true;
                    } else if (disarmed) {
                        activatedeactivate.setVisibility (View.GONE);

                        // Disabled during the countdown so further taps can't start another
                        // countdown; the runnable re-enables it when the count ends.
                        start_stop.setEnabled (false);

                        // Detection starts right away, not after the countdown, so a pickup during
                        // the countdown already plays the tone.
                        Sensey.getInstance().startPickupDeviceDetection(spy_detection.this);

                        text_start_stop.setVisibility (View.VISIBLE);

                        start_stop.setBackgroundResource (R.drawable.red_off);
                        activity_main.setBackgroundResource (R.drawable.red_bg);
                        set_btn.setBackgroundResource (R.drawable.red_seting);
                        if (preferences.getPRE_lock ()) {
                            imageView.setImageResource (R.drawable.red_pass);
                        } else  {
                            imageView.setImageResource (R.drawable.red_nopass);
                        }



                        // A local captured by the anonymous Runnable must be effectively final, so
                        // the mutable count is held in an AtomicInteger.
                        AtomicInteger countdown = new AtomicInteger (3);
                        //create a runnable
                        Runnable r = new Runnable() {
                            @Override
                            public void run() {

                                // Animates the text size to 25 over one second, the same interval
                                // as the repost delay.
                                ValueAnimator valueAnimator = ObjectAnimator.ofFloat(text_start_stop,
                                        "textSize", 25F);
                                valueAnimator.setDuration(1000);
                                valueAnimator.start();
                                text_start_stop.setText(Integer.toString(countdown.get()));

                                // Trace: the first run, 800 ms after the tap, shows 3 and
                                // getAndDecrement returns 3, so it reposts; 2 and 1 repost too;
                                // the fourth run shows 0, gets 0 and ends, so 3, 2, 1, 0 appear
                                // and the button returns about 3.8 s after the tap.
                                if (countdown.getAndDecrement() >= 1) {
                                    handler.postDelayed(this, 1000);
                                } else {
                                    start_stop.setEnabled (true);

                                    text_start_stop.setVisibility (View.GONE);

                                    activatedeactivate.setVisibility (View.VISIBLE);
                                    activatedeactivate.setText ("DEactivate");
                                }
                            }
                        };

                        handler.postDelayed(r, 800);

                        // Set as soon as arming begins, so a resume during the countdown already
                        // restores the red armed look.
                        disarmed = false;
                    }
                } else if (!disarmed) {
                    {
                        // With a password set, a tap while armed only opens the PIN screen;
                        // detection keeps running and the actual disarm happens in onResume once
                        // status reads accepted.
                        Intent intent = new Intent (spy_detection.this, enter_pin_dialog.class);
                        startActivity (intent);
                        activatedeactivate.setVisibility (View.VISIBLE);
                        activatedeactivate.setText ("Deactivate");
                    }
                } else if (disarmed) {
                    // Same arming sequence and countdown as the empty-password branch.
                    activatedeactivate.setVisibility (View.GONE);

                    start_stop.setEnabled(false);

                    Sensey.getInstance().startPickupDeviceDetection(spy_detection.this);

                    text_start_stop.setVisibility (View.VISIBLE);

                    start_stop.setBackgroundResource(R.drawable.red_off);
                    activity_main.setBackgroundResource(R.drawable.red_bg);
                    set_btn.setBackgroundResource(R.drawable.red_seting);
                    if (preferences.getPRE_lock ()) {
                        imageView.setImageResource(R.drawable.red_pass);
                    } else {
                        imageView.setImageResource(R.drawable.red_nopass);
                    }

                    AtomicInteger countdown = new AtomicInteger(3);
                    //create a runnable
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {

                            ValueAnimator valueAnimator = ObjectAnimator.ofFloat(text_start_stop,
                                    "textSize", 25F);
                            valueAnimator.setDuration(1000);
                            valueAnimator.start();
                            text_start_stop.setText(Integer.toString(countdown.get()));

                            if (countdown.getAndDecrement() >= 1) {
                                handler.postDelayed(this, 1000);
                            } else {
                                start_stop.setEnabled (true);

                                text_start_stop.setVisibility (View.GONE);

                                activatedeactivate.setVisibility (View.VISIBLE);
                                activatedeactivate.setText("DEactivate");
                            }
                        }
                    };

                    handler.postDelayed(r, 800);

                    disarmed = false;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {

        if (mp!= null) {
            mp.stop();
            mp.release();
            mp = null;
        }

        // Stops detection for this listener so no callback arrives after the activity is gone.
        Sensey.getInstance().stopPickupDeviceDetection(spy_detection.this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume ();

        // Runs on every resume, including the return from the PIN or settings screen.
        Sensey.getInstance().init(getApplicationContext());

        // Reads the result that enter_pin_dialog leaves in a static field; "accepted" disarms the
        // alarm, stops detection and is consumed, so a later resume can't disarm again.
        if(enter_pin_dialog.status.equals("accepted")) {
            enter_pin_dialog.status = "";

            if (mp != null) {
                mp.stop ();
                mp.release ();
                mp = null;
            }

            activatedeactivate.setVisibility (View.VISIBLE);
            activatedeactivate.setText ("activate");
            Sensey.getInstance ().stopPickupDeviceDetection (spy_detection.this);
            start_stop.setBackgroundResource (R.drawable.blue_off);
            activity_main.setBackgroundResource (R.drawable.blue_bg);
            set_btn.setBackgroundResource (R.drawable.settings_btn);
            if (preferences.getPRE_lock ()) {
                id = R.drawable.blue_pass;
            } else {
                id = R.drawable.blue_no_pass;
            }
            imageView.setImageResource (id);

            disarmed = true;

        } else {
            // Any status other than accepted while armed keeps the alarm armed and reapplies the
            // red look and the Deactivate label.
            if (!disarmed) {
                activatedeactivate.setVisibility (View.VISIBLE);
                activatedeactivate.setText ("Deactivate");
                start_stop.setBackgroundResource (R.drawable.red_off);
                activity_main.setBackgroundResource (R.drawable.red_bg);
                set_btn.setBackgroundResource (R.drawable.red_seting);
                if (preferences.getPRE_lock ()) {
                    id = R.drawable.red_pass;
                } else {
                    id = R.drawable.red_nopass;
                }
                imageView.setImageResource (id);

                disarmed = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (mp != null) {
            mp.stop ();
            mp.release ();
            mp = null;
        }
        // Leaves no PIN result behind for the next time this screen opens; it starts disarmed.
        enter_pin_dialog.status = "";

        // Detection stops when leaving by back, whether or not the alarm was armed.
        Sensey.getInstance().stopPickupDeviceDetection(spy_detection.this);
        super.onBackPressed();
    }

    @Override
    public void onDevicePickedUp() {

        if (mp== null) {
            // The tone is looked up by name in the raw resources at run time; the null check above
            // means repeated pickups while it plays don't stack players.
            mp = MediaPlayer.create(this, getResources().getIdentifier("tone", "raw", getPackageName()));
            mp.start();
        }
    }

    /**
     * Putting the device down does nothing; a started tone is stopped only by the disarm, back or
     * destroy paths.
     */
    @Override
    public void onDevicePutDown() {

    }
}
