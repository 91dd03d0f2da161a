/*
 * Shows the details of one order passed in through the starting intent's extras. It reads every
 * value as a string, shows the employee's name, district, email, dates, fees and status, and loads
 * the profile image with Glide. The call button dials the employee only when the status is
 * "accepted". It needs extras under the exact key names read in onCreate.
 */
package com.velveria.shaqaale;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailsActivity extends AppCompatActivity {

    /**
     * TextViews bound in onCreate; which one shows which value is set by the setText calls below.
     */
    TextView to_amount,t_amount,too_time,efrom_date,t_set_status,emailsadd,count_likes,village,name_employees;
    String customer_name,customer_district,customer_phone,employees_name,employees_Number,employees_email,from_date,to_date,employees_districts,employees_section,imgProfile,serverFee,total_fee,shift,status;
    Button btncall;
    CircleImageView imagaprofile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);


        name_employees = findViewById(R.id.name_employees);
        count_likes= findViewById(R.id.count_likes);
        village = findViewById(R.id.village);
        emailsadd = findViewById(R.id.emailsadd);
        efrom_date = findViewById(R.id.efrom_date);
        too_time = findViewById(R.id.too_time);
        t_amount = findViewById(R.id.t_amount);
        to_amount = findViewById(R.id.to_amount);
        t_set_status = findViewById(R.id.t_set_status);
        btncall = findViewById(R.id.btncall);

        imagaprofile = findViewById(R.id.imagaprofile);

        // The intent must carry extras; Bundle.getString returns null for any absent key.
        Bundle bundle = getIntent().getExtras();
        customer_name = bundle.getString("customer_name");
        customer_district = bundle.getString("customer_district");
        customer_phone = bundle.getString("customer_phone");
        employees_section = bundle.getString("employees_section");
        employees_name = bundle.getString("employees_name");
        employees_email = bundle.getString("employees_email");
        employees_districts = bundle.getString("employees_districts");
        employees_Number = bundle.getString("employees_Number");
        shift = bundle.getString("shift");
        imgProfile = bundle.getString("imgProfile");
        from_date = bundle.getString("from_date");
        to_date =bundle.getString("to_date");
        status = bundle.getString("status");
        serverFee = bundle.getString("serverFee");
        total_fee =bundle.getString("total_fee");


        // A null value from a missing extra leaves that view empty.
        name_employees.setText(employees_name);
        village.setText(employees_districts);
        emailsadd.setText(employees_email);
        efrom_date.setText(from_date);
        too_time.setText(to_date);
        t_amount.setText(serverFee);
        to_amount.setText(total_fee);
        t_set_status.setText(status);

        try {
            // Disk and memory caching are both off, so the profile image is fetched again every
            // time the screen opens. Errors thrown while setting up the load are shown as a toast.
            Glide.with(this).load(imgProfile)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true).into(imagaprofile);

        }catch (Exception e){
            Toast.makeText(OrderDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }



        // Forces the light theme, as on the main screen.
        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!=null ){
            // Shows the up arrow in the toolbar; it is handled in onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Order Details");
        }

        btncall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact, case-sensitive string "accepted" enables calling. ACTION_DIAL
                // opens the dialer with the number filled in rather than placing the call, so no
                // call permission is needed.
                if (status.equals("accepted")){
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", employees_Number, null));
                    startActivity(intent);
                }else {
                    Toast.makeText(OrderDetailsActivity.this, "Sorry, pay out money", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The toolbar's up arrow acts like the back button; every other item only shows a toast.
        if (item.getItemId() ==android.R.id.home){
            super.onBackPressed();
        }else {
            Toast.makeText(this, "lll", Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }


}
