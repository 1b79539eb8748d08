/*
 * Registration screen: inflates the registration form, binds a RegisterViewModel, and sends the
 * request from registerButton only after validate succeeds. Error messages surface as long toasts,
 * and a non-null loggedUser moves on to the main activity.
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
import app.lannonix.databinding.FragmentRegistrationBinding
import app.viewmodels.RegisterViewModel

class FragmentRegister : Fragment() {

    private lateinit var binder: FragmentRegistrationBinding
    private lateinit var viewModel: RegisterViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binder = DataBindingUtil.inflate(inflater, R.layout.fragment_registration, container, false)
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives a
        // recreated view.
        viewModel = ViewModelProvider(this).get(RegisterViewModel::class.java)
        binder.lifecycleOwner = this
        binder.viewModel = viewModel

        binder.registerButton.setOnClickListener {
            if (viewModel.validate()) viewModel.makeRequest()
        }

        // A null message is ignored, so the view model can clear an error without showing a toast.
        viewModel.recievedErrorMsg.observe(viewLifecycleOwner) {
            if (it != null) Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }

        // A registered user is stored as the logged user: the main screen takes over.
        viewModel.loggedUser?.observe(viewLifecycleOwner) {
            if (it != null) {
                NavHostFragment.findNavController(this).navigate(R.id.MainActivity)
                // Finishing the current activity after navigating keeps back from returning to
                // this form.
                requireActivity().finish()
            }
        }

        return binder.root
    }
}
