package tj.somon.somontj

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import org.robolectric.shadows.ShadowLooper

/**
 * Test helper: builds [worker] through the app's own WorkManager configuration (its Hilt worker
 * factory) and runs it as WorkManager would, off the main thread, while the main looper turns.
 */
fun runWorker(worker: Class<out ListenableWorker>, input: Data = Data.EMPTY): ListenableWorker.Result {
    val app = Application.instance
    val factory = app.workManagerConfiguration.workerFactory
    val executor = Executors.newSingleThreadExecutor()
    val params = WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
        Dispatchers.Default, WorkManagerTaskExecutor(executor), factory,
        { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
    )
    val future = factory.createWorkerWithDefaultFallback(app, worker.name, params)!!.startWork()
    repeat(400) {
        if (future.isDone) return future.get()
        ShadowLooper.idleMainLooper()
        Thread.sleep(25)
    }
    return future.get(1, TimeUnit.SECONDS)
}
