/*
 * Declares an empty generic interface typed by a data type and view model.
 */
package tj.somon.somontj.presentation.common

import tj.somon.somontj.ui.base.BaseViewModel

/**
 * VM must be a BaseViewModel subtype; implementers need no methods.
 */
interface BaseViewModelFactory<DATA, VM: BaseViewModel>
