package com.belderix.sytenia.aep.living.page.ilopmain;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the main screen: an AppCompat activity that asks for and receives runtime permissions
 * itself (ActivityCompat.requestPermissions / onRequestPermissionsResult).
 */
public class BasePermissionActivity extends AppCompatActivity {
}
