package com.app.core.view

import android.view.View

fun View.setClickAction(onClick: (View) -> Unit) {
    setOnClickListener { onClick(it) }
}
