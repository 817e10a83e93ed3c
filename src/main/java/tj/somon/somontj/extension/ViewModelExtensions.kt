package tj.somon.somontj.extension

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A view model of this activity built by create on first access and kept in the activity's store.
 */
inline fun <reified VM : ViewModel> ComponentActivity.lazyViewModel(
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline create: () -> VM,
): Lazy<VM> = ViewModelLazy(
    VM::class,
    ViewModelStoreProducer(this),
    ViewModelFactoryProducer().also { it.createAction = create },
    ViewModelCreationExtrasProducer(extrasProducer, this),
)
