/*
 * Shows a menu of four tip tiles with native and banner ads, and asks for the camera permission
 * when it is not yet granted. Each tile stores its tip activity class in the static
 * GetServices.ourclass and then calls an interstitial helper from Utils that receives only the
 * context, so the class is assigned before that call. The permission result handler reports the
 * outcome with a toast and asks again on denial.
 */
package com.obbevex.cctvfinder.spycameradetector;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import org.codeandmagic.android.gauge.GaugeView;

public class tips_tricks extends AppCompatActivity
{
    RelativeLayout hiddencamera;
    RelativeLayout infraredcamera;
    RelativeLayout tips;
    RelativeLayout spy;
    /**
     * This activity, kept as the Context passed to the ad helpers from inside the click listeners.
     */
    Context context;

    GaugeView gaugeView;



    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_tips_tricks);


        context = tips_tricks.this;
        // Request code 2000 is the only code onRequestPermissionsResult handles.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 2000);
        }

        hiddencamera = findViewById (R.id.hiddencamera);

        LinearLayout linearLayout = findViewById(R.id.native_ad_container);
        Utils.showNative_google(tips_tricks.this, linearLayout);
        LinearLayout linearLayout2 = findViewById(R.id.linaer_banner);
        Utils.banner_google(linearLayout2, context);

        infraredcamera = findViewById (R.id.infraredcamera);


        tips = findViewById (R.id.tips);
        spy = findViewById (R.id.spy);

        // The hidden camera and spy tiles call the fb interstitial helper; the infrared and tips
        // tiles call the google one.
        hiddencamera.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                GetServices.ourclass = bedroom_activity.class;
                Utils.showInterstitial_fb(context);
            }
        });

        infraredcamera.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {
            GetServices.ourclass = batroom_tips.class;
                Utils.showintertial_google(context);
            }
        });

        spy.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {

                GetServices.ourclass = changing_room.class;
                Utils.showInterstitial_fb(context);

            }
        });

        tips.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {

                GetServices.ourclass = out_side.class;
                Utils.showintertial_google(context);
            }
        });

    }

    @Override
    public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult (requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only one permission is requested, so grantResults[0] holds its result.
            case 2000: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();
                    // The repeat request uses code 200, which has no case in the switch, so its
                    // result gives no toast and no further request.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 200);

                }
                return;
            }
        }
    }
}
