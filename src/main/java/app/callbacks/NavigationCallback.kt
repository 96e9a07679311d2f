/*
 * Wraps one navigation step as a callback: when invoked, it sets the shared flag to true, then
 * passes destination, arguments and the invocation argument to the controller.
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlin.jvm.internal.Ref

class NavigationCallback(
    private val flag: Ref.BooleanRef,
    private val controller: NavController,
    private val destination: NavDestination,
    private val args: Bundle?
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        val backStackEntry = p1 as m1.j_2
        flag.element = true
        controller.a(destination, args, backStackEntry, emptyList())
        return Unit
    }

}
