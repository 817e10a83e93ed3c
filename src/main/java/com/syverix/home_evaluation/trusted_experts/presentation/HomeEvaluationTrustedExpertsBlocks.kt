package com.syverix.home_evaluation.trusted_experts.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The title row above the experts list.
 */
@Composable
fun LazyItemScope.ExpertsHeader() = ComposableSingletonsHomeEvaluationTrustedExpertsScreenKt.titleLambda(this)

/**
 * The disclaimer row below the experts list.
 */
@Composable
fun LazyItemScope.ExpertsFooter() = ComposableSingletonsHomeEvaluationTrustedExpertsScreenKt.disclaimerLambda(this)
