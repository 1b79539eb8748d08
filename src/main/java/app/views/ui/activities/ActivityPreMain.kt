/*
 * Hosts the pre-main navigation graph. When launched with isFromDeepApp set to true, it navigates
 * straight to the login fragment; otherwise the graph's start destination stays shown.
 */
package app.views.ui.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation

import app.lannonix.R
import app.lannonix.databinding.ActivityPreMainBinding

class ActivityPreMain : AppCompatActivity() {

    private lateinit var binding: ActivityPreMainBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pre_main)
        // The nav host lives in the inflated layout, so this lookup has to come after
        // setContentView.
        navController = Navigation.findNavController(this, R.id.pre_main_nav)
        binding.lifecycleOwner = this

        if (intent.getBooleanExtra("isFromDeepApp", false)) {
            navController.navigate(R.id.fragmentLogin)
        }

    }

}
