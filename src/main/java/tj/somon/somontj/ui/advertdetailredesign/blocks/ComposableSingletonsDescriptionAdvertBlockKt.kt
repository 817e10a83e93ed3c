package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LanguageOptionState

// Collapsed description with Russian and English options, no language selected.
internal val descriptionAdvertBlockPreview: @Composable () -> Unit = {
    DescriptionAdvertBlock(
        DescriptionAdvertBlockState(
            "Муомила Дорад" + "\n" +
                    "Алиш Намешавад" + "\n" +
                    "Мархамат саволу чавоб тавассути WhatsApp 👉👉" + "\n" +
                    "Мошин таёрай мешини мерай" + "\n" +
                    "Алиш Намешавад" + "\n" +
                    "\n" +
                    "🚗 Модель : AION S" + "\n" +
                    "🗓️ Год : 2024.09" + "\n" +
                    "⚙️ Производство : Китай 🇨🇳" + "\n" +
                    "⛳ Пробег : 1400" + "\n" +
                    "⚙️ Трансмиссия : Автомат" + "\n" +
                    "⛽ Топливо : Электричество" + "\n" +
                    "⛳ Двигатель : 480 км запас ход" + "\n" +
                    "🏙️ Город : Душанбе" + "\n" +
                    "\n" +
                    "Дополнительная информация о машине и условиях продажи. Очень подробное описание с множеством деталей и характеристик автомобиля.",
            listOf(
                LanguageOptionState(
                    "ru",
                    "Русский",
                    "Торг уместен" + "\n" +
                            "Обмен не предлагается" + "\n" +
                            "Добро пожаловать задавать вопросы через WhatsApp 👉👉" + "\n" +
                            "Машина готова, садись и езжай" + "\n" +
                            "Обмен не предлагается" + "\n" +
                            "\n" +
                            "🚗 Модель : AION S" + "\n" +
                            "🗓️ Год : 2024.09" + "\n" +
                            "⚙️ Производство : Китай 🇨🇳" + "\n" +
                            "⛳ Пробег : 1400" + "\n" +
                            "⚙️ Трансмиссия : Автомат" + "\n" +
                            "⛽ Топливо : Электричество" + "\n" +
                            "⛳ Двигатель : 480 км запас ход" + "\n" +
                            "🏙️ Город : Душанбе" + "\n" +
                            "\n" +
                            "Дополнительная информация о машине и условиях продажи. Очень подробное описание с множеством деталей и характеристик автомобиля.",
                ),
                LanguageOptionState(
                    "en",
                    "English",
                    "Negotiable" + "\n" +
                            "No exchange" + "\n" +
                            "Welcome to ask questions via WhatsApp 👉👉" + "\n" +
                            "The car is ready, you get in and go" + "\n" +
                            "No exchange..." + "\n" +
                            "\n" +
                            "🚗 Model : AION S" + "\n" +
                            "🗓️ Year : 2024.09" + "\n" +
                            "⚙️ Production : China 🇨🇳" + "\n" +
                            "⛳ Mileage : 1400" + "\n" +
                            "⚙️ Transmission : Automatic" + "\n" +
                            "⛽ Fuel : Electricity" + "\n" +
                            "⛳ Engine : 480 km range" + "\n" +
                            "🏙️ City : Dushanbe" + "\n" +
                            "\n" +
                            "Additional information about the car and sales conditions. Very detailed description with many details and car characteristics.",
                ),
            ),
            null,
            false,
            8,
        ),
        {},
        {},
    )
}

// Expanded description with Russian selected.
internal val expandedDescriptionAdvertBlockPreview: @Composable () -> Unit = {
    DescriptionAdvertBlock(
        DescriptionAdvertBlockState(
            "Муомила Дорад" + "\n" +
                    "Алиш Намешавад" + "\n" +
                    "Мархамат саволу чавоб тавассути WhatsApp 👉👉" + "\n" +
                    "Мошин таёрай мешини мерай" + "\n" +
                    "Алиш Намешавад" + "\n" +
                    "\n" +
                    "🚗 Модель : AION S" + "\n" +
                    "🗓️ Год : 2024.09" + "\n" +
                    "⚙️ Производство : Китай 🇨🇳" + "\n" +
                    "⛳ Пробег : 1400" + "\n" +
                    "⚙️ Трансмиссия : Автомат" + "\n" +
                    "⛽ Топливо : Электричество" + "\n" +
                    "⛳ Двигатель : 480 км запас ход" + "\n" +
                    "🏙️ Город : Душанбе" + "\n" +
                    "\n" +
                    "Дополнительная информация о машине и условиях продажи. Очень подробное описание с множеством деталей и характеристик автомобиля.",
            listOf(
                LanguageOptionState(
                    "ru",
                    "Русский",
                    "Торг уместен" + "\n" +
                            "Обмен не предлагается" + "\n" +
                            "Добро пожаловать задавать вопросы через WhatsApp 👉👉" + "\n" +
                            "Машина готова, садись и езжай" + "\n" +
                            "Обмен не предлагается" + "\n" +
                            "\n" +
                            "🚗 Модель : AION S" + "\n" +
                            "🗓️ Год : 2024.09" + "\n" +
                            "⚙️ Производство : Китай 🇨🇳" + "\n" +
                            "⛳ Пробег : 1400" + "\n" +
                            "⚙️ Трансмиссия : Автомат" + "\n" +
                            "⛽ Топливо : Электричество" + "\n" +
                            "⛳ Двигатель : 480 км запас ход" + "\n" +
                            "🏙️ Город : Душанбе" + "\n" +
                            "\n" +
                            "Дополнительная информация о машине и условиях продажи. Очень подробное описание с множеством деталей и характеристик автомобиля.",
                ),
                LanguageOptionState(
                    "en",
                    "English",
                    "Negotiable" + "\n" +
                            "No exchange" + "\n" +
                            "Welcome to ask questions via WhatsApp 👉👉" + "\n" +
                            "The car is ready, you get in and go" + "\n" +
                            "No exchange..." + "\n" +
                            "\n" +
                            "🚗 Model : AION S" + "\n" +
                            "🗓️ Year : 2024.09" + "\n" +
                            "⚙️ Production : China 🇨🇳" + "\n" +
                            "⛳ Mileage : 1400" + "\n" +
                            "⚙️ Transmission : Automatic" + "\n" +
                            "⛽ Fuel : Electricity" + "\n" +
                            "⛳ Engine : 480 km range" + "\n" +
                            "🏙️ City : Dushanbe" + "\n" +
                            "\n" +
                            "Additional information about the car and sales conditions. Very detailed description with many details and car characteristics.",
                ),
            ),
            "ru",
            true,
            8,
        ),
        {},
        {},
    )
}
