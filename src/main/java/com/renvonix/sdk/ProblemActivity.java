/*
 * Picks one of two ShowUserDialog texts by the show_type extra and shows it, with a matching
 * title, in tv_content.
 */
package com.renvonix.sdk;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one agreement page: show_type 1 the user agreement, 2 the privacy policy.
 */
public class ProblemActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        TextView content = findViewById(R.id.tv_content);
        // Only 2 selects the privacy policy; a missing extra defaults to 1, and every other value
        // shows the user agreement.
        if (getIntent().getIntExtra("show_type", 1) == 2) {
            setTitle("隐私政策");
            content.setText(ShowUserDialog.getYinSiXY(this));
        } else {
            setTitle("用户协议");
            content.setText(ShowUserDialog.getUserXY(this));
        }
    }
}
