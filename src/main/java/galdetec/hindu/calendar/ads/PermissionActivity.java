/*
 * Asks for runtime permissions once, then moves on to the ad screen or the calendar. onCreate
 * shows the system request when any of the three checked permissions is missing; otherwise it
 * calls onRequestPermissionsResult itself with empty arrays. The result handler navigates without
 * looking at the grants. It stores state 1 in PermissionPrefs, which makes the splash skip this
 * screen later, and opens AdActivityFirst or the calendar according to AdConfig.adScreenActive.
 */
package galdetec.hindu.calendar.ads;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import galdetec.hindu.calendar.R;
import galdetec.hindu.calendar.activities.Galdetec_Activity_Calender;

import unnamed.AdConfig;
import unnamed.PermissionPrefs;

public class PermissionActivity extends AppCompatActivity {

    private boolean checkExternalStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this,
                "android.permission.READ_EXTERNAL_STORAGE");
        return result == PackageManager.PERMISSION_GRANTED;
    }


    private boolean checkCameraPermission() {
        int result = ContextCompat.checkSelfPermission(this,
                "android.permission.CAMERA");
        return result == PackageManager.PERMISSION_GRANTED;
    }


    private boolean checkWriteExternalPermission(){
        int result = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        return  result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when read storage, camera and write storage are all granted; this decides whether
     * the system dialog is shown at all.
     */
    private boolean hasAllPermissions(){
        return checkExternalStoragePermission() && checkCameraPermission() && checkWriteExternalPermission();
    }


    private void requestAllPermissions(){
        // Request code 1 matches the case in onRequestPermissionsResult; any exception thrown by
        // the request is swallowed.
        try {
            // One request: a second one while the first is shown would be answered at once as cancelled.
            ActivityCompat.requestPermissions(PermissionActivity.this,
                    new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.RECORD_AUDIO",
                            "android.permission.READ_PHONE_STATE",
                            "android.permission.ACCESS_FINE_LOCATION"}, 1);
        } catch (Exception e) {

        }

    }

    /**
     * Called by the system after its dialog closes, or directly from onCreate when nothing is
     * missing; denied permissions do not change where the user goes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        // Marks the permission step done whatever the user chose.
        PermissionPrefs.setState(this,1);
        if(AdConfig.adScreenActive.equals("YES")) {
            Intent intent = new Intent(PermissionActivity.this, AdActivityFirst.class);
            // CLEAR_TOP removes activities above the target when it is already in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
            finish();
        }
        else {

            Intent intent = new Intent(PermissionActivity.this, Galdetec_Activity_Calender.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
            finish();

        }

        switch (requestCode) {

            case 1:
                if (grantResults.length >= 3 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[2] == PackageManager.PERMISSION_GRANTED ) {


                } else {

                }
                return;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_splash);

        if(!hasAllPermissions())
            requestAllPermissions();
        else
            onRequestPermissionsResult(1, new String[0], new int[0]);


    }
}
