/*
 * Launch screen that only routes to an ad splash screen. When AdConfig.isGDT returns true it
 * starts SplashActivity, otherwise SplashActivityKS. It finishes itself in both branches, so it
 * does not stay on the back stack.
 */
package com.lzy.youyin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvonix.sdk.lc.AdConfig;
import com.lzy.youyin.gdt.SplashActivity;
import com.lzy.youyin.ks.SplashActivityKS;

public class SplashActivityStartUp extends AppCompatActivity {

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AdConfig.isGDT(getApplicationContext())){
            startActivity(new Intent(SplashActivityStartUp.this, SplashActivity.class));
            finish();
        }else {
            startActivity(new Intent(SplashActivityStartUp.this, SplashActivityKS.class));
            finish();
        }
    }

}
