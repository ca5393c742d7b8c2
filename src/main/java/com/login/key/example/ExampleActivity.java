package com.login.key.example;

import android.app.Activity;
import android.os.Bundle;
import com.login.key.main.LEMOT2;

// The host app's part: an app shows the login-key dialog by calling LEMOT2.Start.
public class ExampleActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LEMOT2.Start(this);
  }
}
