@file:JvmName("ConstantsKt")

package app.helpers

import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

import app.lannonix.R

/**
 * Keeps one page loaded on each side so that the neighbouring pages peek in.
 */
fun ViewPager2.initPager() {
    val pageMarginPx = resources.getDimensionPixelOffset(R.dimen.pageMargin)
    val offsetPx = resources.getDimensionPixelOffset(R.dimen.offset)
    // Set transformer for neighbour items
    offscreenPageLimit = 1
    setPageTransformer { page, position ->
        val viewPager = page.parent.parent as ViewPager2
        // Each page shifts by its position times (2·offset + margin). For example, with offset 20
        // and margin 10, the page at position 1 moves −50px.
        val offset = position * -(2 * offsetPx + pageMarginPx)
        // Under a right-to-left layout the shift is mirrored.
        if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            page.translationX = -offset
        } else {
            page.translationX = offset
        }
    }
}
