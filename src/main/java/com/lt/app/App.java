package com.lt.app;

import android.app.Application;

public class App extends Application {
}
