/*
 * Draws a snowfall overlay on a full-size Canvas. After a 5-second wait, a frame loop moves up to
 * 100 flakes down and sideways under a wind made of a slow sine sway plus rare random gusts that
 * ease back toward zero. The loop and the Canvas share a remembered plain list of flakes: the loop
 * mutates it each frame, then writes the frame time into a float state that the Canvas reads so it
 * redraws. For 30 seconds new flakes spawn and fallen ones restart at the top; after that, fallen
 * flakes are removed, so the snow thins out.
 */
package tj.somon.somontj.ui.home.compose.newyear

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import net.syverix.jacars.R
import kotlin.math.sin
import kotlin.random.Random

/**
 * Снегопад с плавным ветром и редким снегом
 */
@Composable
fun SnowfallEffect(modifier: Modifier = Modifier) {
    val config = LocalConfiguration.current
    val density = LocalDensity.current
    val snowflakeBitmap = ImageBitmap.imageResource(R.drawable.showflake)

    // Bounds come from the configuration's screen size in dp converted to px, not from the Canvas
    // size, so flakes move across the whole screen whatever the modifier's layout.
    val screenWidthPx = with(density) { config.screenWidthDp.dp.toPx() }
    val screenHeightPx = with(density) { config.screenHeightDp.dp.toPx() }

    var isSpawning by remember { mutableStateOf(true) }
    var isStarted by remember { mutableStateOf(false) } // Флаг для запуска эффекта

    // Время начала запуска — будет установлено после 5 секунд задержки
    val startTime = remember { mutableLongStateOf(0L) }

    // Only exists so the Canvas reads a changing state; mutating the plain flake list alone would
    // not trigger a redraw.
    val frameTimeTick = remember { mutableFloatStateOf(0f) }
    val flakes = remember { mutableListOf<Snowflake>() }

    // Запускаем через 5 секунд
    LaunchedEffect(Unit) {
        delay(5_000) // 5 секунд
        isStarted = true
        // This is wall-clock time, compared with System.currentTimeMillis in the loop, while
        // movement uses frame-clock deltas.
        startTime.value = System.currentTimeMillis()
    }

    // Общий цикл анимации — запускается только после задержки
    LaunchedEffect(isStarted) {
        // The first launch sees false and returns; the effect is relaunched when the key flips to
        // true.
        if (!isStarted) return@LaunchedEffect

        // Awaits one frame to seed lastFrameTime, so the first deltaTime covers one frame, not the
        // whole clock value.
        var lastFrameTime = withFrameMillis { it }
        var windPhase = 0f
        var targetWind = 0f
        var currentWind = 0f

        while (true) {
            val currentFrameTime = withFrameMillis { it }
            // Seconds between frames, e.g. 16 ms gives 0.016, so speeds below are px per second.
            val deltaTime = (currentFrameTime - lastFrameTime) / 1000f
            val elapsed = System.currentTimeMillis() - startTime.value

            // Через 30 секунд после запуска останавливаем спавн
            if (elapsed > 30_000) {
                isSpawning = false
            }

            // Обновляем фазу покачивания
            windPhase += deltaTime * 0.3f // скорость покачивания
            val sineWindX = sin(windPhase) * 60f

            // Изменение целевого ветра с затухающим переходом
            if (Random.nextFloat() < 0.003f) { // редко задаём новый ветер
                // (r - 0.5) * 300 gives a value in [-150, 150).
                targetWind = (Random.nextFloat() - 0.5f) * 2 * 150f // до ±150
            }
            // With deltaTime 0.016 this closes 3.2% of the gap per frame, while the next line
            // shrinks the target by 2% per frame, not per second, so a gust fades without a new
            // roll.
            currentWind += (targetWind - currentWind) * deltaTime * 2f
            targetWind *= 0.98f // постепенно возвращаем к нулю

            val combinedWindX = sineWindX + currentWind

            // Попытка спавна новой снежинки (если ещё разрешено)
            if (isSpawning && flakes.size < 100) {
                // Three tries per frame, each with a 3% chance; the inner check keeps the cap at
                // 100 when several tries succeed.
                repeat(3) {
                    if (flakes.size < 100) {
                        if (Random.nextFloat() < 0.03f) { // редкий снег
                            flakes.add(createSnowflake(screenWidthPx, screenHeightPx))
                        }
                    }
                }
            }

            // Обновляем позиции существующих снежинок
            val iterator = flakes.iterator()
            while (iterator.hasNext()) {
                val flake = iterator.next()

                // Движение вниз
                flake.y += flake.speed * deltaTime

                // Применение ветра и дрейфа
                flake.x += (flake.horizontalDrift + combinedWindX * flake.windSensitivity) * deltaTime

                // Исчезла за экраном
                if (flake.y > screenHeightPx + flake.size) {
                    // While spawning, a fallen flake is reused at the top, so the count grows only
                    // through the spawn step above.
                    if (isSpawning) {
                        // Новая снежинка сверху — в любую точку X
                        flake.y = -flake.size.toFloat()
                        flake.x = Random.nextFloat() * screenWidthPx
                    } else {
                        iterator.remove()
                    }
                }

                // Бесконечная прокрутка по горизонтали
                when {
                    // The one-size margin lets a flake fully leave before reappearing at the other
                    // edge.
                    flake.x < -flake.size -> flake.x = screenWidthPx + flake.size
                    flake.x > screenWidthPx + flake.size -> flake.x = -flake.size.toFloat()
                }
            }

            frameTimeTick.floatValue = currentFrameTime.toFloat()
            lastFrameTime = currentFrameTime
        }
    }

    // Отрисовка — только когда isStarted == true
    if (isStarted) {
        Canvas(modifier = modifier.fillMaxSize()) {
            // Reading the state subscribes this draw block, so each write in the loop redraws it.
            frameTimeTick.floatValue // подписка на обновления

            // x and y are the centre; subtracting half the size (integer division, 17 gives 8)
            // gives the top-left corner.
            flakes.forEach { flake ->
                drawImage(
                    image = snowflakeBitmap,
                    dstOffset = IntOffset(
                        (flake.x - flake.size / 2).toInt(),
                        (flake.y - flake.size / 2).toInt()
                    ),
                    dstSize = IntSize(flake.size, flake.size),
                    alpha = flake.alpha
                )
            }
        }
    }
}

/**
 * Создание новой снежинки с параметрами
 */
private fun createSnowflake(screenWidth: Float, screenHeight: Float): Snowflake {
    // Size 16..40 px, since the upper bound is exclusive; speed is 200..500 px/s, alpha 0.5..1 and
    // drift -15..15 px/s.
    val size = Random.nextInt(16, 41)
    return Snowflake(
        x = Random.nextFloat() * screenWidth,
        y = -size.toFloat(),
        size = size,
        speed = Random.nextFloat() * 300f + 200f,
        alpha = Random.nextFloat() * 0.5f + 0.5f,
        horizontalDrift = (Random.nextFloat() - 0.5f) * 15f * 2,
        windSensitivity = Random.nextFloat() * 0.5f + 0.5f // от 0.5 до 1.0 — насколько сильно ветер влияет
    )
}
