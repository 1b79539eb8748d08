/*
 * Gates app start on a version check. A version string from SplashScreenViewModel is compared with
 * the installed versionName. A match moves on, while a mismatch shows a dialog that either opens
 * the store or closes the activity. The update button tries a market URI first and falls back to
 * the web listing when no app handles it. Forward navigation depends on a TermsChecked flag read
 * from the shared preferences opened in onCreateView.
 */
package app.views.ui.fragments

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import app.lannonix.R
import app.lannonix.databinding.FragmentSplashscreenBinding
import app.helpers.PreferenceHelper
import app.viewmodels.SplashScreenViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class FragmentSplashScreen : Fragment() {

    private lateinit var binder: FragmentSplashscreenBinding
    private lateinit var viewModel: SplashScreenViewModel
    private lateinit var prefs: SharedPreferences

    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binder =
            DataBindingUtil.inflate(inflater, R.layout.fragment_splashscreen, container, false)

        viewModel = ViewModelProvider(this).get(SplashScreenViewModel::class.java)
        binder.lifecycleOwner = this

        // goToNextScreen reads this store, so it is opened while the view is created, after the
        // observer is registered but before any version value can be delivered to it.
        prefs = PreferenceHelper.customPrefs(requireContext(), "SharedPrefs")

        // Continue only when the installed version matches the reported one, otherwise ask to update
        viewModel.appVersion.observe(viewLifecycleOwner) {
            val appVersion: String =
                requireContext().packageManager.getPackageInfo(
                    requireContext().packageName,
                    0
                ).versionName
            // Both sides are trimmed, so surrounding whitespace alone never triggers the update
            // dialog; for example, "1.2 " from the view model matches an installed "1.2".
            if (it.trim() == appVersion.trim()) goToNextScreen()
            else showPopUp()
        }

        return binder.root
    }

    private fun showPopUp() {
        val dialog: AlertDialog = this.let {
            val builder = AlertDialog.Builder(requireContext())
            builder.create()
        }
        dialog.setTitle("A\u017euriranje aplikacije neophodno.")
        dialog.setMessage("Morate a\u017eurirati aplikaciju da bi nastavili sa kori\u0161\u0107enjem.")
        // The positive button sends the user to the store, while the negative one finishes the
        // host activity instead of continuing.
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE, "A\u017euriraj",
            { dialog, which -> goToPlayStore() })
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            "Otkaži",
            { dialog, which -> requireActivity().finish() })
        dialog.show()
    }

    private fun goToPlayStore() {
        // Reads the package's own name, which identifies the listing in both store URIs below.
        val packageName = requireContext().packageManager.getPackageInfo(
            requireContext().packageName,
            0
        ).packageName

        val intent: Intent
        try {
            intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    private fun goToNextScreen() {

        // With terms already accepted, navigation goes to test2. Otherwise, including a first run
        // where the flag is absent and defaults to false, it goes to the terms screen.
        val navigationAction =
            if (prefs.getBoolean("TermsChecked", false)) R.id.action_fragmentSplashScreen_to_test2
            else R.id.action_fragmentSplashScreen_to_fragmentTermsConditions
        NavHostFragment.findNavController(this).navigate(navigationAction)
        // Only the test2 route finishes the host activity after navigating, while the terms route
        // keeps it running.
        if (navigationAction == R.id.action_fragmentSplashScreen_to_test2)
            requireActivity().finish()
    }
}
