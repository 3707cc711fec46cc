/*
 * Startup screen that asks for storage read permission and then opens the main activity after a
 * two-second delay. On Android M and later it requests the permission at creation; earlier
 * versions go straight to the delayed launch. A denial either asks again or opens the app's system
 * settings page, and onActivityResult rechecks the permission when that page returns.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.pelnotra.galaxy.samsungplayer.R;

public class SplashAcitivity extends AppCompatActivity {

    /**
     * Request code for requestPermissions; onRequestPermissionsResult matches it through its
     * literal case 1.
     */
    int permissionRequestCode = 1;

    /**
     * Result of the latest checkPermissions check, updated there only on Android M and later.
     */
    public boolean permissionGranted;



    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(SplashAcitivity.this,new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}
                , permissionRequestCode);
    }
    /**
     * Checks each permission in turn, updating permissionGranted and either scheduling the launch
     * or showing a toast for each one; the return value reflects only the last permission checked.
     */
    public boolean checkPermissions(@NonNull String... permissions) {
        for(String permission:permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = false;
                } else {
                    permissionGranted = true;
                }
            }
            if(permissionGranted){
                launchMainActivity();
            }else{
                Toast.makeText(this," Please Click Permissions Again ",Toast.LENGTH_LONG).show();
            }
        }

        return permissionGranted;
    }
    public void launchMainActivity() {
        // The 2 * 1000 ms delay keeps the splash on screen for two seconds before
        // StartMainRunnable opens the main activity and finishes this one.
        new Handler().postDelayed(new StartMainRunnable(this),2*1000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // 100 is the code used when the settings page was opened after a denial.
            case 100:
                if(checkPermissions(permissions)||checkPermissions(permissions)){
                    finish();
                }
                break;
        }
    }

    /**
     * Permissions rechecked when the settings page returns.
     */
    private static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout extend under the status bar while keeping its insets stable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);

        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_splash_acitivity);
        // Runtime permissions exist only from Android M; earlier versions grant them at install,
        // so the launch is scheduled directly.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            requestStoragePermission();
        }else{
            launchMainActivity();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                                  @NonNull String[] permissions,
                                                  @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchMainActivity();
                }
                else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    requestStoragePermission();
                }else{
                    // Otherwise the request can no longer be shown from here, so the app's details
                    // page in system settings is opened; its result arrives in onActivityResult
                    // with code 100.
                    Toast.makeText(this, "Permission necessary : Please Click Permissions " , Toast.LENGTH_LONG).show();
                    //open settings enable permissions
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package",SplashAcitivity.this.getPackageName(),null);
                    intent.setData(uri);
                    startActivityForResult(intent,100);
                }
            }
        }
    }
}
