/*
 * Adapts a lambda so that a click and a direct call both run it.
 */
package app.helpers

import android.view.View

class OnClick(private val block: () -> Unit) : View.OnClickListener, () -> Unit {
    override fun onClick(v: View?) {
        this();
    }

    override fun invoke() = block()

}
