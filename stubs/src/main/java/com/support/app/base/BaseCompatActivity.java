// Stand-in for the support library's base activity com.support.app.base.BaseCompatActivity:
// BaseActivity uses only the Activity API through it.
package com.support.app.base;

import android.app.Activity;

public class BaseCompatActivity extends Activity {
}
