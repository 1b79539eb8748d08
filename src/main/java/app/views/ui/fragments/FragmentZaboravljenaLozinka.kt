/*
 * Lost-password screen: inflates its layout, binds a ZaboravljenaLozinkaViewmodel and returns the
 * root. No click handlers or observers are attached here, so the layout's binding expressions are
 * the only link between the views and the view model.
 */
package app.views.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.lannonix.R
import app.lannonix.databinding.FragmentLostPasswordBinding
import app.viewmodels.ZaboravljenaLozinkaViewmodel

class FragmentZaboravljenaLozinka : Fragment() {

    private lateinit var binder: FragmentLostPasswordBinding
    private lateinit var viewModel: ZaboravljenaLozinkaViewmodel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binder = DataBindingUtil.inflate(inflater, R.layout.fragment_lost_password, container, false)
        viewModel = ViewModelProvider(this).get(ZaboravljenaLozinkaViewmodel::class.java)
        // Needed for LiveData read in the layout to refresh the views.
        binder.lifecycleOwner = this
        binder.viewModel = viewModel

        return binder.root
    }
}
