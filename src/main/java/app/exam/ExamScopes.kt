package app.exam

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs the block in the screen's lifecycle scope (the exam screens' exit steps). */
fun LifecycleCoroutineScope.b(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)
