/*
 * Logs a user in. The button posts the typed email and password to login.php, and a reply holding
 * a data key counts as success. On success the raw reply is written to user_info.json in private
 * storage, where the other screens parse the user's id, name and phone. MainActivity then starts
 * and this screen finishes. A reply without data shows its message key, and the user stays here.
 */
package com.velveria.shaqaale;

import android.content.Intent;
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

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    EditText l_e_email, l_e_pass;
    Button buton_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        l_e_email = findViewById(R.id.l_e_email);
        l_e_pass = findViewById(R.id.l_e_pass);
        buton_login = findViewById(R.id.buton_login);

        buton_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are sent as typed, with no trimming or empty check.
                login(l_e_email.getText().toString(), l_e_pass.getText().toString());
            }
        });
    }

    private void login(String email, String password) {
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = "https://camaldoonapp.com/api/camaldoon/login.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Success depends only on the presence of data, not on its contents.
                            // Volley sends non-2xx HTTP statuses to the error listener instead of
                            // here.
                            if (jsonObject.has("data")) {
                                // the user record that MainActivity, ProfileActivity and the others read
                                saveData(response, "user_info.json");
                                // saveData has already returned by this point, so the file exists
                                // before the next screen reads it in its onCreate.
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                // finish removes the login screen, so pressing back from
                                // MainActivity does not return here.
                                finish();
                            } else {
                                // If the reply has neither data nor message, getString throws and
                                // only a log entry remains.
                                Toast.makeText(LoginActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(LoginActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", email);
                params.put("password", password);
                return params;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Writes the string to app-private storage. MODE_PRIVATE replaces any earlier content rather
     * than appending. Write errors are only logged, so a failed save still lets the login flow
     * continue.
     */
    public void saveData(String datasave, String filename) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = openFileOutput(filename, MODE_PRIVATE);
            // getBytes uses the platform default charset, matching the default-charset reader the
            // other screens use.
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
