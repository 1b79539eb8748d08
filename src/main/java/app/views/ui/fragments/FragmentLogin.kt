/*
 * Login screen: inflates the login form, binds a LoginViewModel to it, and sends the request from
 * the button only when validate passes. Error messages appear as long toasts, and once loggedUser
 * emits a user the screen navigates to the main activity and finishes the current one.
 */
package app.views.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import app.lannonix.R
import app.lannonix.databinding.FragmentLoginBinding
import app.viewmodels.LoginViewModel

class FragmentLogin : Fragment() {

    private lateinit var binder: FragmentLoginBinding
    private lateinit var viewModel: LoginViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binder = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // Lets LiveData read by the layout's expressions update the views while this fragment is
        // active.
        binder.lifecycleOwner = this
        binder.viewModel = viewModel

        binder.loginButton.setOnClickListener {
            if (viewModel.validate()) viewModel.makeRequest()
        }

        // viewLifecycleOwner ties observers to the view, so they are removed when the view is
        // destroyed even if the fragment stays.
        viewModel.recievedErrorMsg.observe(viewLifecycleOwner) {
            if (it != null) Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }

        // The stored user appears once the login succeeded: the main screen takes over.
        viewModel.loggedUser?.observe(viewLifecycleOwner) {
            if (it != null) {
                NavHostFragment.findNavController(this).navigate(R.id.MainActivity)
                requireActivity().finish()
            }
        }

        return binder.root
    }
}
