/*
 * Loads the user's record from a private JSON file, shows its name, email, phone and district in
 * editable fields, and posts edits to a server endpoint. onCreate reads the file through
 * open_file, parses the first element of its "data" array into the String fields, and fills the
 * views. The update button passes the edited text and the stored id to updateUser. updateUser
 * sends a form POST with Volley that also carries the stored question and answer and a fixed
 * status, then opens MainActivity and finishes without waiting for the reply. saveData writes a
 * string to a private file in the format open_file reads back.
 */
package com.velveria.shaqaale;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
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

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity {
    EditText fullname_profile,email_profile,phone_profile,distirct_profile;
    Button btn_update;
    /**
     * Filled by onCreate's parse, which stops at the first failing key. For example, if "district"
     * is absent, id, fullname, email and phoneNumber are set while district, question and answer
     * stay null.
     */
    String fullname,email,phoneNumber,district,question,answer,id;
    AutoCompleteTextView question_profile;
    EditText answer_profile;
    /**
     * Raw text of user_info.json, or an empty string when open_file could not read it.
     */
    public String user_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        fullname_profile = findViewById(R.id.fullname_profile);
        email_profile = findViewById(R.id.email_profile);
        phone_profile = findViewById(R.id.phone_profile);
        distirct_profile = findViewById(R.id.distirct_profile);
        btn_update = findViewById(R.id.btn_update);

        // AppCompat Theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // show back
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Profile");
        }


        //Retrieve data
        user_info = open_file("user_info.json");

      // An empty or malformed user_info, or an empty "data" array, throws here and is caught. The
      // screen still opens, with the affected fields left null.
      try{

          JSONObject rootObject = new JSONObject(user_info);
          JSONArray dataArray = rootObject.getJSONArray("data");

          // The user record is the first object in the "data" array
          JSONObject dataObject = dataArray.getJSONObject(0);
          id = dataObject.getString("id");
          fullname = dataObject.getString("fullname");
          email = dataObject.getString("email");
          phoneNumber = dataObject.getString("phoneNumber");
          district = dataObject.getString("district");
          question = dataObject.getString("question");
          answer = dataObject.getString("answer");

          System.out.println("The role_id is: " + fullname);
      }catch (Exception e){
          e.printStackTrace();
      }

        // Any field left null by a failed parse shows as an empty view.
        fullname_profile.setText(fullname);
        email_profile.setText(email);
        phone_profile.setText(phoneNumber);
        distirct_profile.setText(district);

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nameP = fullname_profile.getText().toString();
                String emailP= email_profile.getText().toString();
                String phoneP = phone_profile.getText().toString();
                String districtP= distirct_profile.getText().toString();
                // id is read when the button is clicked and comes from the stored file, not from
                // any edited field.
                updateUser(id,nameP,emailP,phoneP,districtP);

            }
        });

    }

    /**
     * Builds a new request queue on each call, enqueues one POST, and immediately navigates away.
     * The server's reply is handled later on Volley's callback, independent of this method
     * returning.
     */
    private void updateUser(String id,String nameP, String emailP, String phoneP, String districtP) {
        // Instantiate the RequestQueue
        RequestQueue queue = Volley.newRequestQueue(this);
        // URL of the API
        String url = "https://app.example/api/app/update_user.php";
        // Request a string response from the provided URL
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Handle the response from the server here
                        try {
                            // The reply must be a JSON object with a "message" key. A non-JSON
                            // body or a missing key is only logged, and no toast appears.
                            JSONObject jsonObject = new JSONObject(response);
                            String message = jsonObject.getString("message");
                            Toast.makeText(ProfileActivity.this, message, Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Handle any errors that occurred during the request
                        Toast.makeText(ProfileActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Parameters sent with the request
                Map<String, String> params = new HashMap<>();
                params.put("id", id);
                params.put("fullname", nameP);
                params.put("email", emailP);
                params.put("phoneNumber", phoneP);
                params.put("district", districtP);
                params.put("question", question);
                params.put("answer", answer);
                // Every update sends the status as "active", whatever the stored record held.
                params.put("status", "active");
                return params;
            }
        };
        // Add the request to the RequestQueue
        queue.add(stringRequest);
        // The update runs asynchronously, so this navigation happens before any response or error
        // arrives.
        Intent intent_home =new Intent(ProfileActivity.this, MainActivity.class);
        startActivity(intent_home);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives under this id and is treated like a back press.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the file one char at a time using the default charset. Any I/O failure is logged and
     * yields "", which onCreate's JSON parse then rejects.
     */
    String open_file(String filename) {
        String res = "";
        try (FileInputStream fis = openFileInput(filename)) {
            InputStreamReader reader = new InputStreamReader(fis);
            StringBuffer stringBuffer = new StringBuffer();
            int readChar;
            while ((readChar = reader.read()) != -1)
                stringBuffer.append((char) readChar);
            res = stringBuffer.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }
    /**
     * MODE_PRIVATE replaces any earlier contents of the file. The bytes use the default charset,
     * matching what open_file decodes, and the stream is closed in finally even if write throws.
     */
    public void saveData(String datasave, String filename) {
        FileOutputStream fileOutputStream = null;
        try {
            getFilesDir();
            fileOutputStream = openFileOutput(filename, MODE_PRIVATE);

            fileOutputStream.write(datasave.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
