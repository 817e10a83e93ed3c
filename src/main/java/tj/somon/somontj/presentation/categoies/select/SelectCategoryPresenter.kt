/*
 * Moxy presenter for a category picker: on first attach it loads either the top-level categories
 * or the children of categoryId, drops empty ones unless allowed, and hands the list to the view.
 * A tap on an item goes through showCategory, which returns the id to the view, opens a nested
 * picker with the same flags, or first checks posting permissions. A permission that calls for
 * verification leads on to fetching a verification URL and showing it in a dialog. Every
 * subscription is passed to connect, and results are observed on the UI scheduler before viewState
 * is touched.
 */
package tj.somon.somontj.presentation.categoies.select

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.aldenex.ResourcesProvider

import io.reactivex.rxkotlin.subscribeBy

import moxy.InjectViewState

import net.syverix.jacars.R

import timber.log.Timber

import tj.somon.somontj.Screens
import tj.somon.somontj.domain.UserPermissionType
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.repository.PermissionsRepository
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.model.system.message.SystemMessage
import tj.somon.somontj.model.system.message.SystemMessageNotifier
import tj.somon.somontj.model.system.message.SystemMessageType
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.ui.categories.CategoryNoCountsItem
import tj.somon.somontj.utils.Networks

/**
 * Services come from injection, while the router, the target category and the three display flags
 * are supplied per screen through Factory.
 */
@InjectViewState
class SelectCategoryPresenter @AssistedInject constructor(
        private val categoryInteractor: CategoryInteractor,
        private val schedulers: SchedulersProvider,
        private val resources: ResourcesProvider,
        private val systemMessageNotifier: SystemMessageNotifier,
        private val permissionsRepository: PermissionsRepository,
        private val profileInteractor: ProfileInteractor,
        @Assisted private val router: FlowRouter,
        @Assisted private val categoryId: Int,
        @Assisted private val showAllCategory: Boolean,
        @Assisted private val showEmptyCategory: Boolean,
        @Assisted private val isCheckPermissions: Boolean
) : BasePresenter<SelectCategoryView>() {

    @AssistedInject.Factory
    interface Factory {
        fun create(
            router: FlowRouter,
            categoryId: Int,
            showAllCategory: Boolean,
            showEmptyCategory: Boolean,
            isCheckPermissions: Boolean
        ): SelectCategoryPresenter
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadCategories()
    }

    private fun loadCategories() {
        // An id of -1 means root and loads the top-level list; any other id first fetches that
        // category so its name can be passed along when loading its children.
        val loadCategories = if (categoryId == -1) {
            categoryInteractor.getCategories(false, requestFullTree = false, allCategories = showAllCategory)
        } else {
            categoryInteractor.getCategory(categoryId)
                    .toObservable()
                    .flatMap { categoryInteractor.getCategoryByParentId(categoryId, it.name, showAllCategory) }
        }

        // Each emitted category is filtered, wrapped as a clickable item and collected with
        // toList, so the view gets one showList or showEmpty call; loading is shown on subscribe
        // and hidden in doFinally after both success and error.
        val observable = loadCategories
                .doOnSubscribe { viewState.showLoading(true) }
                .filter { showEmptyCategory || it.advertsCount != 0 }
                .map { buildCategoryItem(it) }
                .toList()
                .observeOn(schedulers.ui())
                .doFinally { viewState.showLoading(false) }

        connect(observable.subscribeBy(
                { error: Throwable ->
                    Timber.e(error)
                    // On failure the view switches to its retry state, so onRetryClicked can rerun
                    // the same load, and an alert is also sent through the system message
                    // notifier.
                    viewState.showRetry()
                    ErrorHandling.handleHttpError(error)
                    systemMessageNotifier.send(
                        SystemMessage(
                            resources.getString(R.string.unable_connect_error_try_again),
                            SystemMessageType.ALERT
                        )
                    )
                },
                { items ->
                    if (items.isEmpty()) {
                        viewState.showEmpty()
                    } else {
                        viewState.showList(items)
                    }
                }
        ))
    }

    fun onBackPressed() {
        router.exit()
    }

    fun showCategory(categoryId: Int) {
        // -1 is returned unchanged; any other negative id is made positive and returned without a
        // subcategory lookup, so -999 is returned as 999.
        if (categoryId == -1) {
            viewState.onSelectCategory(categoryId)
            return
        } else if (categoryId in Int.MIN_VALUE until -1) {
            viewState.onSelectCategory(categoryId * -1)
            return
        }

        // A category with zero subcategories is selected, after a permission check when
        // isCheckPermissions is set; any other count opens a nested picker for this id with the
        // same flags.
        val hasSubCategories = categoryInteractor
            .getSubCategoryCount(parentId = categoryId)
            .observeOn(schedulers.ui())

        val connect = hasSubCategories.subscribe(
            { subCategoryCount ->
                if (subCategoryCount == 0) {
                    if (isCheckPermissions)
                        loadPermissions(categoryId)
                    else
                        viewState.onSelectCategory(categoryId)
                } else {
                    router.navigateTo(
                        Screens.SelectCategory(
                            parentCategoryId = categoryId,
                            showEmpty = showEmptyCategory,
                            showAllCategory = showAllCategory,
                            isCheckPermissions = isCheckPermissions
                        )
                    )
                }
            }, {
                // Errors here are logged and shown to the user.
                Timber.e(it)
                showError(it)
            }
        )

        connect(connect)
    }

    private fun buildCategoryItem(category: Category): CategoryNoCountsItem {
        // The click lambda captures category.id and routes back into showCategory, so every item
        // tap goes through its branching.
        return CategoryNoCountsItem(category) { showCategory(category.id) }
    }

    fun onRetryClicked() {
        loadCategories()
    }

    private fun loadPermissions(categoryId: Int) {
        val getCategories =
            permissionsRepository.getCategoryPermissions(categoryId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { viewState.showLoading(true) }
                .doFinally { viewState.showLoading(false) }
        connect(getCategories.subscribeBy({
            showError(it)
        }, {
            // Only SHOW_VERIFICATION_DIALOGUE diverts to the verification flow; any other
            // permission value selects the category straight away.
            when (UserPermissionType.getPermission(it.postAd)) {
                UserPermissionType.SHOW_VERIFICATION_DIALOGUE -> {
                    loadVerificationUrl()
                }
                else -> viewState.onSelectCategory(categoryId)
            }
        }))
    }

    private fun showError(it: Throwable) {
        // Connection exceptions get the timeout message; any other error gets the generic server
        // error text.
        val errorMessage = resources.getString(
            if (Networks.isConnectionException(it))
                R.string.error_message_socket_timeout
            else
                R.string.server_error
        )
        viewState.showError(errorMessage)
    }

    private fun loadVerificationUrl() {
        val call = profileInteractor.passVerificationUrl()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
        connect(
            call
                .subscribeBy({
                    showError(it)
                }, { response ->
                    if (response.success == true) {
                        viewState.showVerificationDialog(response)
                    } else {
                        viewState
                            .showError(resources.getString(R.string.activity_remove_account_error))
                    }
                })
        )
    }
}
