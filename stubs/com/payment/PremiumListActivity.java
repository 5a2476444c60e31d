// Stand-in for the maker's billing library premium page: always unpaid, nothing can be bought.
package com.payment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PremiumListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Premium");
        TextView view = new TextView(this);
        view.setText("Not subscribed\nBilling is a stand-in: no plans can be bought here.");
        setContentView(view);
    }
}
