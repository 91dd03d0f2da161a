/*
 * Shows one worker's details passed in as intent extras, lets the customer pick an end date and
 * computes the total fee, then posts an order to the backend. onCreate fills the views, sets both
 * date labels to today and calls updateLabel so the amount field holds a value before any request
 * is sent. The customer's own details come from the JSON file "user_info.json" in private storage,
 * read by open_file. When the order request returns JSON, UpdateEmployes posts the worker's status
 * as "working" and the screen moves on to MainActivity. The like toggle and the gallery image
 * result only change this screen.
 */
package com.velveria.shaqaale;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velveria.shaqaale.Model.Employeess_Model;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewEmployeesActivity extends AppCompatActivity {
    TextView count_likes, too_time, from_date;
    /**
     * Worker fields are copied from the intent extras, and the customer fields (fullname through
     * answer) from the first entry of the stored user_info JSON; those stay null if that file is
     * missing or cannot be parsed.
     */
    String id, name, email, city, image, imgsrc,
            distract, section, phoneNum, shift, servicefee, status, likes, total_fee,
            fullname, emailP, phoneNumber, district, question, answer;
    public String user_info;
    TextView ename, villagename, eEmails, t_service, e_status, t_amount;
    Button btnrequest;
    List<Employeess_Model> modelList;
    /**
     * Heart toggle state held only by this activity instance; it is not sent or saved, so it
     * starts false each time the screen opens.
     */
    private boolean islikes = false;
    CircleImageView imageProfile;
    ImageView heartlike;
    /**
     * Filled only by onActivityResult from a picked image; getStringImage can turn it into Base64
     * text.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_employees);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Request");        }
        // Forces light mode for the app's default delegate, not only for this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        ename = findViewById(R.id.name_employees);
        villagename = findViewById(R.id.villagename);
        eEmails = findViewById(R.id.emailsadd);
        btnrequest = findViewById(R.id.btnrequest);
     too_time = findViewById(R.id.too_time);
        t_service = findViewById(R.id.t_service);
        t_amount = findViewById(R.id.t_amount);
        from_date = findViewById(R.id.from_date);
        count_likes = findViewById(R.id.count_likes);
        imageProfile = findViewById(R.id.imagaprofile);
        e_status = findViewById(R.id.e_set_status);

        //get string extra from item employees
        Bundle extras = getIntent().getExtras();
        // getExtras() must not be null: the launching intent has to carry these extras or this
        // line throws. A missing key just leaves its field null.
        id = extras.getString("id");
        name = extras.getString("name");
        email = extras.getString("email");
        city = extras.getString("city");
        distract = extras.getString("distract");
        section = extras.getString("section");
        phoneNum = extras.getString("phoneNum");
        shift = extras.getString("shift");
        servicefee = extras.getString("servicefee");
        status = extras.getString("status");
        likes = extras.getString("likes");
        image = extras.getString("imageProfile");

        //==================to_Date Selectes=======================================
         too_time.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // The picker opens on today's date rather than on the date currently shown in
                 // too_time.
                 final Calendar c = Calendar.getInstance();
                 int year = c.get(Calendar.YEAR);
                 int month = c.get(Calendar.MONTH);
                 int day = c.get(Calendar.DAY_OF_MONTH);

                 DatePickerDialog datePickerDialog = new DatePickerDialog(ViewEmployeesActivity.this, new DatePickerDialog.OnDateSetListener() {
                     @Override
                     public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                         // monthOfYear is 0-based, hence the +1; day and month are not zero-padded
                         // (e.g. "5-3-yyyy"), which updateLabel still splits correctly on "-".
                         too_time.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                         updateLabel();
                     }
                 }, year, month, day);

                 datePickerDialog.show();
             }
         });
        //====================================================

        //=====================from_date Selectes==================================
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            // Both labels start as today, so the initial range is one day and the amount equals
            // the single service fee.
            Date date = new Date();
            from_date.setText(dateFormat.format(date));
            too_time.setText(dateFormat.format(date));

        //===========================set value getting from employes====================
        ename.setText(name);
        eEmails.setText(email);
        villagename.setText(distract);
        t_service.setText(servicefee);
        count_likes.setText(likes);
        e_status.setText(status);
        // Both caches are skipped, so every open loads the image again from its source; a load
        // failure here shows its message as a toast instead of crashing.
        try {
            Glide.with(this)
                    .load(image)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imageProfile);
        } catch (Exception e) {
            Toast.makeText(ViewEmployeesActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        //===============getting information name and other=====================
        user_info = open_file("user_info.json");

        try {
            // open_file returns "" when the file is absent, and new JSONObject("") throws, so this
            // block is skipped and the customer fields stay null.
            JSONObject jsonObj = new JSONObject(user_info);
            JSONArray jsonArray = jsonObj.getJSONArray("data");
            // Only the first entry of the "data" array is used; an empty array throws and leaves
            // the fields unset.
            JSONObject child = jsonArray.getJSONObject(0);
            fullname = child.getString("fullname");
            emailP = child.getString("email");
            phoneNumber = child.getString("phoneNumber");
            district = child.getString("district");
            question = child.getString("question");
            answer = child.getString("answer");
            System.out.println("The role_id is: " + fullname);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //========================================like button====================
        heartlike =findViewById(R.id.hearlike);
        heartlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (islikes){
                    unlike();
                }else {
                    like();
                }
            }
        });
        //=================================request for order================================
        btnrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the status extra: "active" places the order, "block" shows a blocked toast
                // and any other value, including one in other letter case, is treated as busy. A
                // null status extra throws here.
                if (status.equals("active")){
                    String amount = t_amount.getText().toString();
                    String employess_name = ename.getText().toString();
                    String service_fee = t_service.getText().toString();
                    // This local shadows the status field and holds the text currently shown,
                    // which is what is passed on.
                    String status = e_status.getText().toString();
                    String v_name = villagename.getText().toString();
                    // The end date comes from too_time's text, so the amount sent is whatever
                    // updateLabel last computed for it.
                    createOrder(id,image,amount,employess_name,service_fee,status,from_date.getText().toString(),too_time.getText().toString(),v_name,shift,phoneNum,fullname,phoneNumber,district);
                }
                else if (status.equals("block")){
                    Toast.makeText(ViewEmployeesActivity.this, "blocked: "+name, Toast.LENGTH_SHORT).show();
                }
                else {

                    Toast.makeText(ViewEmployeesActivity.this, "Sorry this person is busy", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Must run after both date labels have text: updateLabel parses them and would throw on
        // empty strings.
        updateLabel();

    }

    //==========================functions like================================================
    private void like() {
        islikes = true;
        heartlike.setImageResource(R.drawable.heartlike);
        Toast.makeText(this, "liked", Toast.LENGTH_SHORT).show();
    }

    private void unlike() {
        islikes = false;
        heartlike.setImageResource(R.drawable.lovesax);
        Toast.makeText(this, "Unlike", Toast.LENGTH_SHORT).show();
    }

    //=================get string image to convert base64 Aray=====================
    public String getStringImage(Bitmap bmp) {
        // JPEG at quality 100 keeps the most detail but gives the largest output.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT breaks the output into lines, so the returned string contains newline
        // characters.
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //check if request code is same as what is passed  here it is 1
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Only results for request code 1 with a content URI get here; a read failure is
            // logged and the current image is kept.
            Uri filePath = data.getData();
            try {
                //getting image from the returned uri
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                //Setting image to ImageView
                imageProfile.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Derives the number of booked days from the two "d-M-yyyy" labels and writes fee times days
     * into t_amount. A label without three numeric parts throws here.
     */
    private void updateLabel() {
        //=======from_date.===

        String string = from_date.getText().toString();
        String[] parts = string.split("-");
        String dayFrom = parts[0];

        //=======to_time.===
        String stringTo = too_time.getText().toString();
        String[] partsTo = stringTo.split("-");
        String dayTo = partsTo[0];

        // Leading zeros such as "05" parse to 5, so both the padded initial format and the
        // picker's unpadded format work.
        int from_day = Integer.parseInt(dayFrom);
        int to_day = Integer.parseInt(dayTo);
        // whole days between the two dates, also across a month or year end
        long millis = new GregorianCalendar(Integer.parseInt(partsTo[2]), Integer.parseInt(partsTo[1]) - 1, to_day).getTimeInMillis()
                - new GregorianCalendar(Integer.parseInt(parts[2]), Integer.parseInt(parts[1]) - 1, from_day).getTimeInMillis();
        // Dividing by a day and rounding absorbs a one-hour daylight-saving shift. Example: from
        // day 29 of a 31-day month to day 1 of the next gives 3.
        int count = (int) Math.round((double) millis / DateUtils.DAY_IN_MILLIS);

        // servicefee must be integer text: "50" works, while "50.5" or a null fee throws
        // NumberFormatException.
        if (count ==0){
            int AMOUNT = Integer.valueOf(servicefee);
            double totam = AMOUNT;
            t_amount.setText(String.valueOf(totam));
        }else {
            //======calculation====
            int AMOUNT = Integer.valueOf(servicefee);
            // The range counts both ends, so with fee 50 and count 3 this gives 50 × 4 = 200,
            // shown as "200.0" because the value is a double.
            double totam = AMOUNT * (count + 1);
            t_amount.setText(String.valueOf(totam));
        }
    }
//=====================order===================================
 private void createOrder(final String id ,final String image, final String total, final String name, final String servicefee, final String status,
 final String from_date, final String too_time, final String distract, final String shift,final String phoneNum,final String fullname,final String phoneNumber,final String district) {
     // A new request queue is built for each order rather than shared across calls.
     RequestQueue queue = Volley.newRequestQueue(this);
     String url = "https://service-backend.example/api/orders/create_order_list.php";
     // The order counts as placed only when the reply parses as a JSON object; its contents are
     // not checked. A non-JSON reply is only logged and the user stays on this screen.
     StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
         @Override
         public void onResponse(String response) {

             try {
                JSONObject jsonObject = new JSONObject(response);
                // The status update is only queued here; navigation and finish() go ahead without
                // waiting for its reply.
                UpdateEmployes(id);
               startActivity(new Intent(ViewEmployeesActivity.this, MainActivity.class));
               finish();

             }
             catch (JSONException e) {
                 e.printStackTrace();
             }

         }
     }, new Response.ErrorListener() {
         @Override
         public void onErrorResponse(VolleyError error) {
             // Network or HTTP errors show Volley's error text and leave the screen open so the
             // request can be retried.
             Toast.makeText(ViewEmployeesActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
         }
     }) {
         @Override
         protected Map<String, String> getParams() {
             // Most values come from the method's parameters, but section and email are read from
             // the activity's own fields because no parameters carry them.
             Map<String, String> params = new HashMap<>();
             params.put("key", "insert");
             params.put("emp_id", id);
             params.put("customer_name", fullname);
             params.put("customer_district",district);
             params.put("customer_phone",phoneNumber);
             params.put("employees_section",section);
             params.put("employees_name", name);
             params.put("employees_email", email);
             params.put("employees_districts", distract);
             params.put("employees_Number", phoneNum);
             params.put("shift", shift);
             params.put("from_date", from_date);
             params.put("to_date", too_time);
             // The order is always stored as "pending"; the status argument passed in is not put
             // into the request.
             params.put("status", "pending");
             params.put("serverFee", servicefee);
             params.put("total_fee", total);
             params.put("imgProfile", image);

             return params;
         }
     };
     queue.add(stringRequest);

 }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            // Back arrow closes this screen; the call below still runs for every item.
            super.onBackPressed(); // close this activity and return to preview activity (if there is any)
        }
        else {
            Toast.makeText(this, "lll", Toast.LENGTH_SHORT).show();
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Posts the worker id with status "working" so the worker is marked busy after an order; a
     * reply with status "1" shows a success toast, and any other reply or unparsable body is only
     * logged.
     */
    private void UpdateEmployes(String  id) {
        String url = "https://service-backend.example/api/orders/update_emplo_status.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
            try {
                JSONObject obj = new JSONObject(response);
                if (obj.getString("status").equals("1")){
                    Toast.makeText(ViewEmployeesActivity.this, "seccussfully", Toast.LENGTH_SHORT).show();
                }
            }catch (Exception err){
                Log.d("error update: ", err.getMessage());

            }
        }, error -> Toast.makeText(ViewEmployeesActivity.this.getApplicationContext(), "Error updating status", Toast.LENGTH_SHORT).show()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("id", id);
                params.put("status", "working");
                return params;
            }
        };

        // Queued from the application context, which stays valid after this activity finishes
        // right after the call.
        Volley.newRequestQueue(getApplicationContext()).add(stringRequest);
    }

    /**
     * Reads a file from the app's private storage into a String one character at a time using the
     * platform's default charset. A missing file or read error is logged and "" is returned, so
     * callers must handle empty text.
     */
    String open_file(String file_name) {
        String fileContent ="";
        try (FileInputStream fis = openFileInput(file_name)) {
            InputStreamReader reader = new InputStreamReader(fis);
            StringBuffer buffer = new StringBuffer("");
            int n;

            while ((n = reader.read()) != -1){
                buffer.append((char) n);
            }
            fileContent= buffer.toString();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileContent;
    }
    /**
     * Writes the text to a private app file, replacing any earlier content, in the platform's
     * default charset; errors are logged and not reported to the caller.
     */
    public void saveData(String datasave, String filename){
        FileOutputStream fileOutputStream = null;
        try {
            getFilesDir();
            fileOutputStream = openFileOutput(filename, MODE_PRIVATE);
            fileOutputStream.write(datasave.getBytes());
        }catch (Exception err){
            err.printStackTrace();
        }finally {
            try {
                // the stream is null when openFileOutput failed
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
