// Stand-in for androidx.hilt:hilt-navigation-fragment (not served; its base androidx.hilt:hilt-navigation is): a
// ViewModel scoped to a navigation graph's back-stack entry and made by Hilt's factory for that entry. The producers
// are the app's copies of the library's lambdas (app/nav).
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import app.nav.BackStackEntryGetter
import app.nav.ViewModelFactoryGetter
import app.nav.ViewModelStoreGetter

@MainThread
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry = lazy(BackStackEntryGetter(this, navGraphId))
    return createViewModelLazy(
        VM::class,
        ViewModelStoreGetter(backStackEntry),
        { backStackEntry.value.defaultViewModelCreationExtras },
        ViewModelFactoryGetter(this, backStackEntry)
    )
}
