/*
 * Sends a customer complaint. onCreate takes the full name and phone number from the saved
 * user_info.json record. The button posts them with the typed subject and complaint text to
 * add_complaint.php. The reply's message key appears as a toast. The form is not cleared and the
 * screen stays open, so another tap sends the same text again.
 */
package com.velveria.shaqaale;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintAddActivity extends AppCompatActivity {
    EditText subject, complaint;
    Button addcomplaint;
    /**
     * Both come from the saved record and stay null if it cannot be read.
     */
    String fullname, phoneNumber;
    public String user_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_add);

        subject = findViewById(R.id.subject);
        complaint = findViewById(R.id.complaint);
        addcomplaint = findViewById(R.id.addcomplaint);

        user_info = open_file("user_info.json");
        try {
            JSONObject user = new JSONObject(user_info).getJSONArray("data").getJSONObject(0);
            // fullname is read before phoneNumber. If the fullname key is missing, getString
            // throws and both stay null.
            fullname = user.getString("fullname");
            phoneNumber = user.getString("phoneNumber");
        } catch (Exception e) {
            e.printStackTrace();
        }

        addcomplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at click time. Empty fields go out as empty strings, because
                // nothing here checks them.
                addComplaint(subject.getText().toString(), complaint.getText().toString());
            }
        });
    }

    private void addComplaint(String subjectC, String complaintC) {
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = "https://camaldoonapp.com/api/camaldoon/add_complaint.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Expects a JSON object with a message key. Anything else is only
                            // logged.
                            JSONObject jsonObject = new JSONObject(response);
                            Toast.makeText(ComplaintAddActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(ComplaintAddActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // fullname and phoneNumber are the activity fields, read when Volley builds the
                // body. subjectC and complaintC are the arguments captured at creation.
                Map<String, String> params = new HashMap<>();
                params.put("customer_name", fullname);
                params.put("customer_phone", phoneNumber);
                params.put("subject", subjectC);
                params.put("complaint", complaintC);
                return params;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Returns the whole file as text, or an empty string if it is missing or unreadable.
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
}
