/*
 * Main screen shown after login. It reads the stored user record from a private JSON file, shows
 * the name and email in the drawer header, and fills three lists from three POST requests:
 * employees, home work items and the user's own orders. Each fetch clears its backing list,
 * rebuilds it from the response's JSON array, then calls a setup method that attaches the adapter
 * and hides the shared progress bar. Pull-to-refresh repeats the same three fetches. Drawer items
 * open other activities, and logout empties the user file before returning to login.
 */
package com.velveria.shaqaale;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.navigation.NavigationView;
import com.velveria.shaqaale.Adapter.Section_Adapter;
import com.velveria.shaqaale.Adapter.Home_Adapter;
import com.velveria.shaqaale.Adapter.OrderList_Adapter;
import com.velveria.shaqaale.Model.Employeess_Model;
import com.velveria.shaqaale.Model.Home_model;
import com.velveria.shaqaale.Model.OrderList_Model;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    ImageView imgcalander;
    TextView date_calender;
    /**
     * Backing list handed to home_adapter; gethomeTest clears and refills this same instance, so
     * the adapter sees the new rows without being rebuilt.
     */
    List<Home_model> home_modelList;
    RecyclerView r_work;
    Home_Adapter home_adapter;
    ProgressBar progressBar;

    /**
     * Same instance the employees adapter holds; refilled in place by getemployees.
     */
    List<Employeess_Model> modelList;
    /**
     * Same instance the order adapter holds; refilled in place by getorderlist.
     */
    List<OrderList_Model> order_modelList;
    RecyclerView recyclerView ,r_employees_active;
    Section_Adapter employees_adapter;
    OrderList_Adapter orderList_adapter;

    DatePickerDialog datePickerDialog;

    DrawerLayout drawerlayout;
    ActionBarDrawerToggle drawerToggle;
    NavigationView navigation;

    TextView headerText;
    TextView headerEmail;

    SwipeRefreshLayout refreshLayout;
    /**
     * Raw text of user_info.json, or an empty string when the file is missing or unreadable.
     */
    public String user_info;
    /**
     * fullname, emailP and phoneP come from the first object of the file's "data" array and stay
     * null if parsing fails.
     */
    String name,emailP,phoneP,fullname;
    String email;
    boolean aBoolean;

    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press always fails
     * the 2000 ms window and only shows the toast.
     */
    private long pressedTime;



    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        imgcalander = findViewById(R.id.calander);
        date_calender = findViewById(R.id.date_calender);
        progressBar = findViewById(R.id.progressbar);

        refreshLayout = findViewById(R.id.refreshLayout);
        // Reruns all three fetches; the order fetch uses whatever phoneP holds at that moment.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getemployees();
                gethomeTest();
                getorderlist(phoneP);
            }
        });

        imgcalander.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalender();
            }
        });


        // Shows today's date in the device's short locale format.
        Calendar calendar = Calendar.getInstance();
        String currentTime = DateFormat.getDateInstance(DateFormat.SHORT).format(calendar.getTime());
        date_calender.setText(currentTime);


        // Forces the light theme regardless of the system setting.
        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar()!=null ){
            getSupportActionBar().setTitle("CamalDoon");
        }

        toolbar.setSubtitle("Ka dalbo shaqaale taye sare leh");

        // The file is expected to hold an object whose "data" array has the user as element 0. An
        // empty string makes the JSONObject constructor throw; that is caught here and the three
        // fields stay null.
        user_info = open_file("user_info.json");

        //import json obj
        JSONObject user = null;
        try {
            JSONObject arr = new JSONObject(user_info);
            JSONArray arr2 = arr.getJSONArray("data");
            user = arr2.getJSONObject(0);
            fullname = user.getString("fullname");
            emailP = user.getString("email");
            phoneP = user.getString("phoneNumber");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // test recyle Home



        r_work = findViewById(R.id.r_work);
        // Each adapter is built around a list that the fetch callbacks later mutate in place;
        // replacing a list object instead of clearing it would leave its adapter showing the old
        // rows.
        home_modelList = new ArrayList<>();
        home_adapter = new Home_Adapter(home_modelList,this);

        //set data to r_employees
        recyclerView = findViewById(R.id.r_employees);
        modelList = new ArrayList<>();
        employees_adapter = new Section_Adapter(modelList,this);


        //set order_list active and in-active
        r_employees_active = findViewById(R.id.r_employees_active);
        order_modelList = new ArrayList<>();
        orderList_adapter = new OrderList_Adapter(order_modelList,this);

        // The requests are only queued here. Volley delivers responses later on the main thread,
        // after onCreate has finished and every view is bound.
        getemployees();
        gethomeTest();
        // phoneP must already be read from the file by this point, because getorderlist sends it
        // as the customer_phone form field.
        getorderlist(phoneP);


        drawerlayout = findViewById(R.id.drawerlayout);
        navigation = findViewById(R.id.navigation);

        // The toggle connects the toolbar's navigation icon to the drawer; syncState sets the icon
        // to match the drawer's current open or closed state.
        drawerToggle = new ActionBarDrawerToggle(this,drawerlayout, toolbar,R.string.open,R.string.close);

        drawerlayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigation.setNavigationItemSelectedListener(this);

        //Text Customer head
        View headerview = navigation.getHeaderView(0);
        headerText =  headerview.findViewById(R.id.name_customer);
        headerEmail =  headerview.findViewById(R.id.email_customer);

        // If the file could not be parsed, these are null and the header text shows empty.
        headerText.setText(fullname);
        headerEmail.setText(emailP);

        // Parses the same file a second time and reassigns the three fields from the same keys,
        // after the header has already been filled.
        String store_username = open_file("user_info.json");

        //import json file ka sameysan
        JSONObject obj = null;
        try {
            obj = new JSONObject(store_username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONArray array_data = obj.getJSONArray("data");
            JSONObject json = array_data.getJSONObject(0);
            fullname = json.getString("fullname");
            phoneP = json.getString("phoneNumber");
            emailP = json.getString("email");



        }catch (JSONException e){
            e.printStackTrace();
        }

    }
    /**
     * The context passed must be a MainActivity, otherwise the cast throws ClassCastException;
     * recreate() destroys and rebuilds the activity, running onCreate again.
     */
    public static void refreshActivity(Context context) {
        ((MainActivity) context).recreate();

    }

    public void getemployees(){

        // Stops the pull-to-refresh spinner as soon as the request is queued, not when the
        // response arrives.
        refreshLayout.setRefreshing(false);
        String URL_DATA = "https://camaldoonapp.com/api/camaldoon/list_employees.php";

        // POST with no form parameters; the response body is expected to be a top-level JSON
        // array.
        @SuppressLint("NotifyDataSetChanged")
        StringRequest request = new StringRequest(Request.Method.POST, URL_DATA,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // The list is cleared only after the body parses as an array, so a
                        // malformed body keeps the previous rows. An entry missing any of the
                        // eleven keys throws inside the inner try and is skipped, because it
                        // throws before add.
                        if (s != null) {
                            try {
                                JSONArray array = new JSONArray(s);
                                modelList.clear();
                                for (int i = 0; i < array.length(); i++) {
                                    try {
                                        JSONObject arr = array.getJSONObject(i);
                                        Employeess_Model employees_model = new Employeess_Model();
                                        employees_model.setId(arr.getString("id"));
                                        employees_model.setName(arr.getString("name"));
                                        employees_model.setEmail(arr.getString("email"));
                                        employees_model.setPhoneNum(arr.getString("phoneNum"));
                                        employees_model.setDistract(arr.getString("distract"));
                                        employees_model.setSection(arr.getString("section"));
                                        employees_model.setStatus(arr.getString("status"));
                                        employees_model.setServicefee(arr.getString("servicefee"));
                                        employees_model.setShift(arr.getString("shift"));
                                        employees_model.setImageProfile(arr.getString("imageProfile"));
                                        employees_model.setLikes(arr.getString("likes"));
                                        modelList.add(employees_model);


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Runs even for an empty array, which leaves the list empty and
                                // still hides the progress bar.
                                setupEmployeesRecyclerView();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        // Network and HTTP errors only show a toast and log; the list keeps its
                        // previous contents.
                        Toast.makeText(MainActivity.this, volleyError.getMessage(),Toast.LENGTH_SHORT).show();
                        Log.e("onErrorResponse: volleyvolley", volleyError.toString() );

                    }
                });
        // Every call creates a new request queue rather than reusing one.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(request);
    }

    private void gethomeTest(){
        // Same flow as getemployees but reads only id, imageHomeTest and titleWork. It does not
        // touch the refresh spinner.
        String URL_DATA = "https://camaldoonapp.com/api/camaldoon/list_home_test.php";
        @SuppressLint("NotifyDataSetChanged")
        StringRequest requestHome = new StringRequest(Request.Method.POST, URL_DATA,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (s != null){
                            try {
                                JSONArray arrays = new JSONArray(s);
                                // Cleared only after the body parses, so a bad response leaves the
                                // old items displayed.
                                home_modelList.clear();
                                //for loop data
                                for (int i =0; i < arrays.length();i++){
                                    try {
                                        JSONObject object = arrays.getJSONObject(i);
                                        Home_model home_model = new Home_model();
                                        home_model.setId(object.getString("id"));
                                        home_model.setImageHomeTest(object.getString("imageHomeTest"));
                                        home_model.setTitleWork(object.getString("titleWork"));
                                        home_modelList.add(home_model);

                                    }catch (JSONException e){
                                        e.printStackTrace();
                                    }
                                }

                                // Called even when no item parsed, which still hides the shared
                                // progress bar.
                                setupHomeRecyclerView();
                            }catch (JSONException e){
                                e.printStackTrace();

                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(MainActivity.this, volleyError.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("onErrorResponse: volleyvolley", volleyError.toString() );
                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(requestHome);
    }
    /**
     * The parameter shadows the phoneP field, so getParams sends the value passed at call time.
     * The server returns that customer's orders as a JSON array.
     */
    private void getorderlist(String phoneP){
        String url_d = "https://camaldoonapp.com/api/camaldoon/order_user.php";
        @SuppressLint("NotifyDataSetChanged") StringRequest requestto = new StringRequest(Request.Method.POST, url_d,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if(s != null){
                            try {
                                JSONArray arrays = new JSONArray(s);
                                // Same ordering rule as the other fetches: old orders survive a
                                // body that is not a valid array.
                                order_modelList.clear();
                                //for loop data
                                for (int i =0;i < arrays.length();i++){
                                    try {
                                        JSONObject object = arrays.getJSONObject(i);
                                        OrderList_Model order_model = new OrderList_Model();
                                        order_model.setId(object.getString("id"));
                                        order_model.setCustomer_name(object.getString("customer_name"));
                                        order_model.setCustomer_district(object.getString("customer_district"));
                                        order_model.setCustomer_phone(object.getString("customer_phone"));

                                        // Employee details arrive in the same flat object as the
                                        // order under the keys name, phoneNum, distract, email,
                                        // shift and imageProfile, and are copied into the
                                        // employee-side setters.
                                        order_model.setEmployees_name(object.getString("name"));
                                        order_model.setEmployees_Number(object.getString("phoneNum"));
                                        order_model.setEmployees_districts(object.getString("distract"));
                                        order_model.setEmployees_email(object.getString("email"));
                                        order_model.setShift(object.getString("shift"));
                                        order_model.setImgProfile(object.getString("imageProfile"));

                                        order_model.setFrom_date(object.getString("from_date"));
                                        order_model.setTo_date(object.getString("to_date"));
                                        order_model.setStatus(object.getString("status"));
                                        order_model.setServerFee(object.getString("servicefee"));
                                        order_model.setTotal_fee(object.getString("total_fee"));
                                        // An order missing any of the fifteen keys is skipped as a
                                        // whole.
                                        order_modelList.add(order_model);

                                    }catch (JSONException e){
                                        e.printStackTrace();
                                    }
                                }
                                setupOrderRecyclerView();
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        Toast.makeText(MainActivity.this, volleyError.getMessage(),Toast.LENGTH_SHORT).show();
                        Log.e("onErrorResponse: volleyvolley", volleyError.toString() );

                    }
                }){
            // Volley calls this when building the POST body, so the phone number is sent
            // form-encoded as customer_phone.
            @Override
            protected Map<String ,String > getParams(){
                Map<String,String> params = new HashMap<>();
                params.put("customer_phone",phoneP);
                return params;
            }
        };
        Volley.newRequestQueue(this).add(requestto);
    }

    /**
     * Each of the three setup methods builds a fresh layout manager and reattaches its adapter
     * after every successful fetch.
     */
    private void setupEmployeesRecyclerView(){
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        ((LinearLayoutManager) layoutManager).setReverseLayout(true);
        ((LinearLayoutManager) layoutManager).setStackFromEnd(true);
        recyclerView.setAdapter(employees_adapter);
        employees_adapter.notifyDataSetChanged();

        // The progress bar is shared; whichever of the three responses parses first hides it for
        // all lists.
        progressBar.setVisibility(View.GONE);
    }
    private void setupHomeRecyclerView(){

        // Horizontal strip of home work items, in normal order.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        r_work.setLayoutManager(layoutManager);
        r_work.setAdapter(home_adapter);
        home_adapter.notifyDataSetChanged();

        progressBar.setVisibility(View.GONE);
    }
    private void setupOrderRecyclerView(){
        // Vertical list for the user's orders.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        r_employees_active.setLayoutManager(layoutManager);
        r_employees_active.setAdapter(orderList_adapter);
        orderList_adapter.notifyDataSetChanged();

        progressBar.setVisibility(View.GONE);
    }

    private void showCalender(){
        // The picker opens on today's date; Calendar.MONTH is zero-based, matching what
        // DatePickerDialog expects.
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog =new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayofMonth) {
                String selectedDate = String.valueOf(year)+String.valueOf(month)+String.valueOf(dayofMonth);
            }
        },mYear,mMonth, mDay);
        datePickerDialog.show();


    }


    @Override
    public void onBackPressed(){
        // A second press within 2000 ms of the previous one exits. For example, a press 1500 ms
        // after the last exits, while one 2500 ms after shows the toast and restarts the window.
        if(pressedTime +2000 > System.currentTimeMillis()){
            super.onBackPressed();
            // finishAffinity closes every activity in this task, and System.exit then ends the
            // process.
            finishAffinity();
            System.exit(0);
        }else {
            Toast.makeText(getBaseContext(),"Press back again to exit", Toast.LENGTH_SHORT).show();
        }
        // Updated in both branches, so each press restarts the two-second window.
        pressedTime = System.currentTimeMillis();
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu){
        MenuInflater inflater = getMenuInflater();
        // Inflates the toolbar menu that holds the notification action.
        inflater.inflate(R.menu.natification_menu,menu);

        MenuItem notifi = menu.findItem(R.id.action_natification);
        notifi.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(@NonNull MenuItem menuItem) {
                Toast.makeText(MainActivity.this,"waan ka xun nahay ",Toast.LENGTH_SHORT).show();
                // Returning false leaves the click unconsumed, so it still goes on to
                // onOptionsItemSelected after the toast.
                return false;
            }
        });
        // True makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item){
        // Home and settings only show a toast, while the request item opens CallEmployeesActivity;
        // every item is still passed on to the superclass.
        int itemid = item.getItemId();

        if (itemid == R.id.ac_home){
            Toast.makeText(this,"Home",Toast.LENGTH_SHORT).show();
        }else if (itemid == R.id.ac_setting){
            Toast.makeText(this,"setiing",Toast.LENGTH_SHORT).show();
        }else if (itemid == R.id.ac_request){
            startActivity(new Intent(this, CallEmployeesActivity.class));
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Each drawer item either opens an activity or, for logout, asks for confirmation first.
        int items = item.getItemId();
        if (items == R.id.profile_nav){
            Intent intent = new Intent(MainActivity.this,ProfileActivity.class);
            startActivity(intent);
        }else if (items == R.id.orderlist_nav){
            Intent intent = new Intent(MainActivity.this, CallEmployeesActivity.class);
            startActivity(intent);
        }
        else if (items == R.id.complaint_nav){
            Intent intent = new Intent(MainActivity.this, ComplaintAddActivity.class);
            startActivity(intent);
        }
        else if (items == R.id.changepass_nav){
            Intent intent = new Intent(MainActivity.this, ChangePasswordActivity.class);
            startActivity(intent);
        }
        else  if (items == R.id.logout_nav){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Logout");
            alertDialog.setMessage("Are your sure to Logout");
            alertDialog.setNegativeButton("no", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.setPositiveButton("yes",new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Overwrites the user file with an empty string, so the next open_file returns
                    // "" and the JSON parse yields no user. Then it opens LoginActivity and
                    // finishes this screen so back does not return here.
                    saveData("","user_info.json");
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    finish();
                }
            });
            AlertDialog alert = alertDialog.create();
            alert.show();
        }
        // The drawer is closed for every item, including logout; returning true marks the item as
        // selected.
        drawerlayout.closeDrawer(Gravity.START);
        return true;
    }



    //file
    String open_file(String path) {
        // Reads a file from the app's private storage one character at a time using the platform
        // default charset. It returns "" when the file is missing or a read fails, and it closes
        // the stream in every case.
        FileInputStream fileInputStream = null;
        String data = "";
        try {
            fileInputStream = openFileInput(path);
            InputStreamReader reader = new InputStreamReader(fileInputStream);
            StringBuffer buffer = new StringBuffer();
            int read;
            while ((read = reader.read()) != -1) {
                buffer.append((char) read);
            }
            data = buffer.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return data;
    }
    /**
     * Writes the string to the app's private storage; MODE_PRIVATE replaces any earlier contents
     * instead of appending. The bytes use the platform default charset, matching what open_file
     * reads back.
     */
    public void saveData(String datasave, String path) {

        FileOutputStream fileOutputStream = null;

        try {
            getFilesDir();
            fileOutputStream = openFileOutput(path, Context.MODE_PRIVATE);
            fileOutputStream.write(datasave.getBytes());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
