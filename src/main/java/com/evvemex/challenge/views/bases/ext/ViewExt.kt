package com.evvemex.challenge.views.bases.ext

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// Callers use both the receiver form and the plain form (receiver passed first); the plain forms
// get their own JVM names because both compile to the same static signature.

fun View.goneView() {
    visibility = View.GONE
}

@JvmName("goneViewOf")
fun goneView(view: View) = view.goneView()

fun View.visibleView() {
    visibility = View.VISIBLE
}

@JvmName("visibleViewOf")
fun visibleView(view: View) = view.visibleView()

/** Click that dims the view briefly before running the action. */
fun View.onClickAlpha(action: () -> Unit) {
    setOnClickListener {
        alpha = 0.5f
        animate().alpha(1f).setDuration(150).start()
        action()
    }
}

@JvmName("onClickAlphaOf")
fun onClickAlpha(view: View, action: () -> Unit) = view.onClickAlpha(action)

private const val TOUCH_INTERVAL_MS = 500L
private var lastTouchTime = -TOUCH_INTERVAL_MS

/** Double-tap guard shared by the whole app: false for a touch within 500 ms of the last accepted one. */
fun Activity.canTouch(): Boolean {
    val now = SystemClock.elapsedRealtime()
    if (now - lastTouchTime < TOUCH_INTERVAL_MS) return false
    lastTouchTime = now
    return true
}

@JvmName("canTouchOf")
fun canTouch(activity: Activity) = activity.canTouch()

fun Activity.onCheckActivityIsFinished(): Boolean = isFinishing || isDestroyed

@JvmName("onCheckActivityIsFinishedOf")
fun onCheckActivityIsFinished(activity: Activity) = activity.onCheckActivityIsFinished()

/** Shows fragment in the container without a back-stack entry. */
fun replaceFragment(fragment: Fragment, activity: FragmentActivity, @IdRes containerId: Int, tag: String) {
    activity.supportFragmentManager.beginTransaction()
        .replace(containerId, fragment, tag)
        .commit()
}

/** Shows the fragment in the container as back-stack entry tag, which BaseFragment.backStack2(tag) pops. */
fun Fragment.replaceFragment2(activity: FragmentActivity, @IdRes containerId: Int, tag: String) {
    activity.supportFragmentManager.beginTransaction()
        .replace(containerId, this, tag)
        .addToBackStack(tag)
        .commit()
}

@JvmName("replaceFragment2Of")
fun replaceFragment2(fragment: Fragment, activity: FragmentActivity, @IdRes containerId: Int, tag: String) =
    fragment.replaceFragment2(activity, containerId, tag)

fun Context.showToastByString(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastByStringOf")
fun showToastByString(context: Context, msg: String) = context.showToastByString(msg)

fun TextView.setTextById(@StringRes id: Int) {
    setText(id)
}

fun TextView.setTextColorById(@ColorRes id: Int) {
    setTextColor(ContextCompat.getColor(context, id))
}
