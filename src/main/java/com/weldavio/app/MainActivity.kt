package com.weldavio.app

import androidx.appcompat.app.AppCompatActivity

/**
 * The launcher: activity_main's NavHostFragment runs the nav graph from the home screen.
 */
class MainActivity : AppCompatActivity(R.layout.activity_main)
