/*
 * Supplies either the activity's default ViewModel factory (id 0) or its ViewModelStore (any other
 * id) as a zero-argument function.
 */
package app.main

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

internal class ActivityStoreProvider(
    private val context: ComponentActivity,
    private val id: Int,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        when(id) {
            0 -> return context.defaultViewModelProviderFactory
            else -> return context.viewModelStore
        }
    }
}
