package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LanguageOptionState

/**
 * Holds two fixed DescriptionAdvertBlock samples. Both use the same source description and the
 * same final argument, 8. They differ in the selected language code (null versus "ru") and in the
 * boolean flag. Each option's text is a longer multi-line block with emoji, so the samples
 * exercise wrapping and surrogate-pair characters rather than short strings. Both samples pass
 * empty lambdas for the two callbacks, so interacting with either one changes nothing, and each
 * state is rebuilt whenever its lambda runs.
 */
object ComposableSingletonsDescriptionAdvertBlock {
    // Sample block with no selected language, collapsed
    private var collapsedSample: @Composable () -> Unit = {
        val state = DescriptionAdvertBlockState(
            "Муомила Дорад\nАлиш Намешавад\nМархамат саволу чавоб тавассути WhatsApp \uD83D\uDC49\uD83D\uDC49\nМошин таёрай мешини мерай\nАлиш Намешавад\n\n\uD83D\uDE97 Модель : AION S\n\uD83D\uDDD3\uFE0F Год : 2024.09\n⚙\uFE0F Производство : Китай \uD83C\uDDE8\uD83C\uDDF3\n⛳ Пробег : 1400\n⚙\uFE0F Трансмиссия : Автомат\n⛽ Топливо : Электричество\n⛳ Двигатель : 480 км запас ход\n\uD83C\uDFD9\uFE0F Город : Душанбе\n\nДополнительная информация о машине и условиях продажи. Очень подробное описание с множеством деталей и характеристик автомобиля.",
            listOf(
                LanguageOptionState("ru", "Русский", "Торг уместен\nОбмен не предлагается\nДобро пожаловать задавать вопросы через WhatsApp \uD83D\uDC49\uD83D\uDC49\nМашина готова, садись и езжай\nОбмен не предлагается\n\n\uD83D\uDE97 Модель : AION S\n\uD83D\uDDD3\uFE0F Год : 2024.09\n⚙\uFE0F Производство : Китай \uD83C\uDDE8\uD83C\uDDF3\n⛳ Пробег : 1400\n⚙\uFE0F Трансмиссия : Автомат\n⛽ Топливо : Электричество\n⛳ Двигатель : 480 км запас ход\n\uD83C\uDFD9\uFE0F Город : Душанбе\n\nДополнительная информация о машине и условиях продажи. Очень подробное описание с множеством деталей и характеристик автомобиля."),
                LanguageOptionState("en", "English", "Negotiable\nNo exchange\nWelcome to ask questions via WhatsApp \uD83D\uDC49\uD83D\uDC49\nThe car is ready, you get in and go\nNo exchange...\n\n\uD83D\uDE97 Model : AION S\n\uD83D\uDDD3\uFE0F Year : 2024.09\n⚙\uFE0F Production : China \uD83C\uDDE8\uD83C\uDDF3\n⛳ Mileage : 1400\n⚙\uFE0F Transmission : Automatic\n⛽ Fuel : Electricity\n⛳ Engine : 480 km range\n\uD83C\uDFD9\uFE0F City : Dushanbe\n\nAdditional information about the car and sales conditions. Very detailed description with many details and car characteristics."),
            ),
            null,
            false,
            8,
        )
        DescriptionAdvertBlock(
            state,
            { },
            { },
        )
    }

    // Sample block with Russian selected, expanded
    private var expandedRussianSample: @Composable () -> Unit = {
        val state = DescriptionAdvertBlockState(
            "Муомила Дорад\nАлиш Намешавад\nМархамат саволу чавоб тавассути WhatsApp \uD83D\uDC49\uD83D\uDC49\nМошин таёрай мешини мерай\nАлиш Намешавад\n\n\uD83D\uDE97 Модель : AION S\n\uD83D\uDDD3\uFE0F Год : 2024.09\n⚙\uFE0F Производство : Китай \uD83C\uDDE8\uD83C\uDDF3\n⛳ Пробег : 1400\n⚙\uFE0F Трансмиссия : Автомат\n⛽ Топливо : Электричество\n⛳ Двигатель : 480 км запас ход\n\uD83C\uDFD9\uFE0F Город : Душанбе\n\nДополнительная информация о машине и условиях продажи. Очень подробное описание с множеством деталей и характеристик автомобиля.",
            listOf(
                LanguageOptionState("ru", "Русский", "Торг уместен\nОбмен не предлагается\nДобро пожаловать задавать вопросы через WhatsApp \uD83D\uDC49\uD83D\uDC49\nМашина готова, садись и езжай\nОбмен не предлагается\n\n\uD83D\uDE97 Модель : AION S\n\uD83D\uDDD3\uFE0F Год : 2024.09\n⚙\uFE0F Производство : Китай \uD83C\uDDE8\uD83C\uDDF3\n⛳ Пробег : 1400\n⚙\uFE0F Трансмиссия : Автомат\n⛽ Топливо : Электричество\n⛳ Двигатель : 480 км запас ход\n\uD83C\uDFD9\uFE0F Город : Душанбе\n\nДополнительная информация о машине и условиях продажи. Очень подробное описание с множеством деталей и характеристик автомобиля."),
                LanguageOptionState("en", "English", "Negotiable\nNo exchange\nWelcome to ask questions via WhatsApp \uD83D\uDC49\uD83D\uDC49\nThe car is ready, you get in and go\nNo exchange...\n\n\uD83D\uDE97 Model : AION S\n\uD83D\uDDD3\uFE0F Year : 2024.09\n⚙\uFE0F Production : China \uD83C\uDDE8\uD83C\uDDF3\n⛳ Mileage : 1400\n⚙\uFE0F Transmission : Automatic\n⛽ Fuel : Electricity\n⛳ Engine : 480 km range\n\uD83C\uDFD9\uFE0F City : Dushanbe\n\nAdditional information about the car and sales conditions. Very detailed description with many details and car characteristics."),
            ),
            "ru",
            true,
            8,
        )
        DescriptionAdvertBlock(
            state,
            { },
            { },
        )
    }
}
