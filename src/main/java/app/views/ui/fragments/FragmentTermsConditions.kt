/*
 * Shows the terms screen, bound to TermsConditionsViewModel through data binding, and records the
 * user's acceptance. Each click on the check box pushes its new state both to the view model and
 * to the shared preferences under TermsChecked. That is the flag the splash screen reads to skip
 * this screen.
 */
package app.views.ui.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.lannonix.R
import app.lannonix.databinding.FragmentTermsBinding
import app.helpers.PreferenceHelper
import app.viewmodels.TermsConditionsViewModel

class FragmentTermsConditions : Fragment() {

    private lateinit var binder: FragmentTermsBinding
    private lateinit var viemodel: TermsConditionsViewModel
    private lateinit var prefs: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binder = DataBindingUtil.inflate(inflater, R.layout.fragment_terms, container, false)
        viemodel = ViewModelProvider(this).get(TermsConditionsViewModel::class.java)
        binder.lifecycleOwner = this
        binder.viewModel = viemodel

        prefs = PreferenceHelper.customPrefs(requireContext(), "SharedPrefs")

        return binder.root
    }

    /**
     * The listener is attached here because binder is already inflated by onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binder.check.setOnClickListener {
            // The cast assumes the check view is a CheckBox. Unchecking stores false, so
            // acceptance can be withdrawn.
            viemodel.setTermsChecked((it as CheckBox).isChecked)
            PreferenceHelper.set(prefs, "TermsChecked", it.isChecked)
        }
    }

}
