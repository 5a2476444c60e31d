// Stand-in for the maker's MCQ library screens: shows what the screen would show, for whom.
package com.mcq.util;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MCQScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("text"));
        setContentView(view);
    }
}
