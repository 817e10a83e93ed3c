/*
 * Holds two composable lambdas for the income bottom sheet: one draws a cancel icon tinted with
 * the theme's secondary icon color, and the other renders IncomeDescriptionScreen with a fixed
 * sample Income built from literal strings and three copies of incomeProfit.
 */
package tj.somon.somontj.ui.personal.income

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.syverix.palette.iconSecondary
import net.syverix.jacars.R
import tj.somon.somontj.model.personal.Income

object ComposableSingletonsIncomeBottomSheetFragmentKt {
    internal val lambda_iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_cancel_fill),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.iconSecondary,
        )
    }

    /**
     * The sample's onClick is an empty lambda, so the close button does nothing here.
     */
    private var lambda_descriptionLambda: @Composable () -> Unit = {
        IncomeDescriptionScreen(
            Income(
                "12 380 c.",
                "hello world",
                "Личная статистика продаж: как она работает",
                listOf(
                    incomeProfit,
                    incomeProfit,
                    incomeProfit
                )
            ),
            {},
        )
    }
}
