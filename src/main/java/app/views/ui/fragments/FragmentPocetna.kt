/*
 * Hosts a web view inflated through data binding and loads addresses into it on request,
 * remembering the last one loaded in currentPath. goTo relies on onCreateView having run first,
 * since the binding is only assigned there.
 */
package app.views.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.lannonix.R
import app.lannonix.databinding.FragmentPocetnaV2Binding

class FragmentPocetna : Fragment(){

    private lateinit var binder: FragmentPocetnaV2Binding
    var currentPath: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binder = DataBindingUtil.inflate(inflater,R.layout.fragment_pocetna_v2,container,false)
        binder.lifecycleOwner = this

        return binder.root
    }


    fun goTo(path: String){
        // Any address containing the text null anywhere is ignored, and currentPath keeps its
        // previous value.
        if (path.contains("null")) return
        currentPath = path
        println("SHOULD GO TO ->>> " + path)
        binder.webview.loadUrl(path)
    }
}
