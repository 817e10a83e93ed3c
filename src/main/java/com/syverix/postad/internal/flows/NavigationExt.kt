/*
 * Turns a user's next action in the post-ad flow into a step validation and, on success, a
 * navigation command. The two ViewModel extensions take either raw field values or view items.
 * Inside launch, each asks PostAdRepository to validate the current step. It then passes any
 * errors back or hands the returned step info to navigateTo. navigateTo picks the destination from
 * the next step's type and forwards that info as a bundle in every branch.
 */
package com.syverix.postad.internal.flows

import android.util.Log
import androidx.navigation.navOptions
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.StepType
import com.syverix.bdui.items.domain.ValidationStatus
import com.syverix.postad.R
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.models.domain.ValidationError
import com.syverix.postad.internal.repositories.PostAdRepository
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.aldenex.extensions.launch

/**
 * Variant for screens that collect a plain values map; validation errors are ignored when no
 * callback is given.
 */
internal fun BaseViewModel<*, *>.handleFlowNextAction(
    stepInfo: PostAdNextStepInfo,
    postAdRepository: PostAdRepository,
    values: Map<String, Any>,
    onValidationError: (List<ValidationError>) -> Unit = {},
    navigate: (NavigationCommand) -> Unit
) {
    launch(
        onError = {
            Log.e("TAG", "handleFlowNextAction step ${stepInfo.step} error = ${it.localizedMessage}")
        }
    ) {
        // A failure routed to launch's onError is only logged, so neither navigate nor
        // onValidationError runs and the screen stays where it is.
        val info = postAdRepository.validateFlowStep(stepInfo.step,stepInfo.draftId, values,stepInfo.isEditMode)
        // Any status other than OK counts as failure, and the returned error list is passed on as
        // is, even if it is empty.
        if (info.status == ValidationStatus.OK) {
            navigateTo(info, navigate)
        } else
            onValidationError(info.errors)
    }
}

internal fun BaseViewModel<*, *>.handleNextAction(
    step: String?,
    draftId: String?,
    isEdiMode: Boolean,
    postAdRepository: PostAdRepository,
    items: List<ViewTypeItem>,
    onValidationError: (List<ValidationError>) -> Unit,
    navigate: (NavigationCommand) -> Unit
) {
    launch(
        onError = {
            Log.e("TAG", "handleNextAction step ${step} error = ${it.localizedMessage}")
        }
    ) {
        // Same pattern as the values-map variant, but validation works from the view items, and
        // the error callback is required.
        val info = postAdRepository.validateStep(step, draftId, items, isEdiMode)
        if (info.status == ValidationStatus.OK) {
            navigateTo(info, navigate)
        } else
            onValidationError(info.errors)
    }
}


internal fun navigateTo(
    nextPage: PostAdNextStepInfo,
    navigate: (NavigationCommand) -> Unit
) {
    // Each case changes only the destination id; for example, a VIN next step opens vinFlow with
    // the same bundle that any other step would get.
    when (nextPage.nextStepType) {
        StepType.IMAGE_BATCH -> {
            navigate(
                NavigationCommand.To(
                    R.id.uploadImagesFlow,
                    bundle = nextPage.toBundle()
                )
            )
        }

        StepType.VIDEO -> {
            navigate(
                NavigationCommand.To(
                    R.id.uploadVideoFlow,
                    bundle = nextPage.toBundle()
                )
            )
        }

        StepType.LOCATION -> {
            navigate(
                NavigationCommand.To(
                    R.id.locationFlow,
                    bundle = nextPage.toBundle()
                )
            )
        }

        StepType.VIN -> {
            navigate(
                NavigationCommand.To(
                    R.id.vinFlow,
                    bundle = nextPage.toBundle()
                )
            )
        }

        StepType.IMEI -> {
            navigate(
                NavigationCommand.To(
                    R.id.imeiFlow,
                    bundle = nextPage.toBundle()
                )
            )
        }

        StepType.FINAL_STEP -> {
            navigate(
                NavigationCommand.To(
                    R.id.finalStep,
                    bundle = nextPage.toBundle(), options = navOptions {
                        // Removes post_ad and every entry above it from the back stack, so Back
                        // from the final step cannot reach the earlier form steps.
                        this.popUpTo(R.id.post_ad) {
                            inclusive = true
                        }
                    }
                )
            )
        }

        else -> {
            // Any other step type falls back to postAdBduiFragment, which gets the new step info
            // in its bundle.
            navigate(
                NavigationCommand.To(
                    R.id.postAdBduiFragment,
                    bundle = nextPage.toBundle()
                )
            )
        }
    }
}
